// The composer's empty-slot value (Composer.Companion.Empty) under the name ComposerCompanion.Empty.
package unnamed;

public final class ComposerCompanion {

    public static final Object Empty = Composer.Empty;

    private ComposerCompanion() {
    }
}
