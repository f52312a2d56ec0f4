package unnamed;

/** Modifier.Companion under its R8 name: sx2.h is ModifierCompanion.INSTANCE. */
public interface sx2 extends ModifierChain {
    sx2 h = ModifierCompanion.INSTANCE;
}
