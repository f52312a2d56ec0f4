// The composer's empty-slot value (Composer.Companion.Empty) under the name ComposerKt.empty.
package unnamed;

public final class ComposerKt {

    public static final Object empty = Composer.Empty;

    private ComposerKt() {
    }
}
