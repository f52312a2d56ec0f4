package unnamed;

/**
 * The laid-out content HitBoundsSupplier measures: h its layout scale and offset, i its frame in the window (null
 * before it is placed), k the content it sits in (null at the root).
 */
public interface HitBoundsState {
    ViewBounds h();

    ViewFrame i();

    HitBoundsState k();
}
