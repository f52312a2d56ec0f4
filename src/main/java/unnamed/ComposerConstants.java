// The composer's empty-slot value (Composer.Companion.Empty) under the name ComposerConstants.EMPTY.
package unnamed;

public final class ComposerConstants {

    public static final Object EMPTY = Composer.Empty;

    private ComposerConstants() {
    }
}
