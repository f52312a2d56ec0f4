// The runtime's slot-table marker under the name the composable bodies read it by.
package unnamed;

public final class Slots {
    /** Composer.Empty: what rememberedValue() gives for a slot never written. */
    public static final Object EMPTY = Composer.Empty;

    private Slots() {
    }
}
