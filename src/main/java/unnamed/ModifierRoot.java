/*
 * Two static aliases for one shared empty modifier; both fields hold the same ModifierCompanion
 * object.
 */
package unnamed;

/** Modifier.Companion under another name: ModifierCompanion.INSTANCE. */
public final class ModifierRoot {

    public static final ModifierCompanion INSTANCE = ModifierCompanion.INSTANCE;
    public static final ModifierCompanion EMPTY = ModifierCompanion.INSTANCE;

    private ModifierRoot() {
    }
}
