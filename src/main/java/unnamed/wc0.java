// The composer's empty-slot marker (Composer.Companion.Empty) under its shrunk name.
package unnamed;

public final class wc0 {

    /** What rememberedValue() gives for a slot that holds nothing yet. */
    public static final Object a = Composer.Empty;

    private wc0() {
    }
}
