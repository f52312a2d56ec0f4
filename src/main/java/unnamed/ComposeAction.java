package unnamed;

/** kotlin.jvm.functions.Function0 under another name: the same concept as BoundsSupplier, which it extends. */
public interface ComposeAction extends BoundsSupplier {
}
