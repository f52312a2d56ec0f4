// The composer's empty-slot value (Composer.Companion.Empty) under the name RememberDefaults.EMPTY.
package unnamed;

public final class RememberDefaults {

    public static final Object EMPTY = Composer.Empty;

    private RememberDefaults() {
    }
}
