// The composer's empty-slot value (Composer.Companion.Empty) under the name ComposerDefaults.EMPTY.
package unnamed;

public final class ComposerDefaults {

    public static final Object EMPTY = Composer.Empty;

    private ComposerDefaults() {
    }
}
