/*
 * Callback that forwards its eight captured values, plus the composer received at call time, to
 * QuestionCardsKt.ActionButton. The stored mode ORed with 1 goes through updateChangedFlags to
 * become the changed flags. The stored flags byte passes through as the last argument.
 */
package unnamed;

import kotlin.Unit;

public final class ProviderAction implements SuspendFunction2 {
    public final boolean enabled;
    public final String key;
    public final String value;
    public final boolean visible;
    public final String label;
    public final ComposeAction origin;
    public final short mode;
    public final byte flags;

    public ProviderAction(String paramString1, String paramString2, boolean paramBoolean1, boolean paramBoolean2, String paramString3, ComposeAction paramActionLambda, int paramInt1, int paramInt2) {
        this.key = paramString1;
        this.value = paramString2;
        this.enabled = paramBoolean1;
        this.visible = paramBoolean2;
        this.label = paramString3;
        this.origin = paramActionLambda;
        // The casts keep only the low 16 and 8 bits of the int arguments; for example, a mode of
        // 65536 is stored as 0.
        this.mode = ((short) paramInt1);
        this.flags = ((byte) paramInt2);
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        // The second argument is only checked to be a non-null Integer; its value is never used.
        ComposerRef localComposer = (ComposerRef) paramObject1;
        ((Integer) paramObject2).getClass();
        int i = LoadPredicates.updateChangedFlags(this.mode | 0x1);
        QuestionCardsKt.ActionButton(this.key, this.value, this.enabled, this.visible, this.label, this.origin, localComposer, i, this.flags);
        return Unit.INSTANCE;
    }
}
