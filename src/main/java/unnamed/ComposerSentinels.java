// The composer's empty-slot value (Composer.Companion.Empty) under the name ComposerSentinels.EMPTY.
package unnamed;

public final class ComposerSentinels {

    public static final Object EMPTY = Composer.Empty;

    private ComposerSentinels() {
    }
}
