package unnamed;

/** Modifier.Companion under another name: INSTANCE and instance are ModifierCompanion.INSTANCE. */
public interface EmptyModifier extends ModifierChain {
    EmptyModifier INSTANCE = ModifierCompanion.INSTANCE;
    EmptyModifier instance = ModifierCompanion.INSTANCE;
}
