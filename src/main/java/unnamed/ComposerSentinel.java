// The composer's empty-slot value (Composer.Companion.Empty) under the name ComposerSentinel.EMPTY.
package unnamed;

public final class ComposerSentinel {

    public static final Object EMPTY = Composer.Empty;

    private ComposerSentinel() {
    }
}
