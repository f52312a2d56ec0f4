package unnamed;

/** Modifier.Companion under another name: INSTANCE is ModifierCompanion.INSTANCE. */
public interface BaseModifier extends ModifierChain {
    BaseModifier INSTANCE = ModifierCompanion.INSTANCE;
}
