/*
 * Renders one of three UI pieces, chosen by the stored kind byte, passing the two captured
 * objects, the stored flags and the composer received at call time. The icon constructor fixes
 * kind to 2, which the switch's default branch handles. The other constructor takes kind from its
 * last argument, so 0 selects the option button and 1 the labeled value. The second invoke
 * argument is only checked to be a non-null Integer; its value is never used.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda implements SuspendFunction2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final byte flags;

    /**
     * Icon form: kind 2 reaches the default branch, so invoke draws the icon with paramFlags ORed
     * with 1 as its changed flags.
     */
    public ActionLambda(IconSource paramIcon, IconStyle paramStyle, int paramFlags) {
        this.kind = 2;
        this.first = paramIcon;
        this.second = paramStyle;
        this.flags = (byte) paramFlags;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        byte i = this.kind;
        Unit localUnit = Unit.INSTANCE;
        byte localFlags = this.flags;
        Object localSecond = this.second;
        Object localFirst = this.first;
        // Cases 0 and 1 derive changed flags from the constant 1 and pass the stored flags as a
        // separate argument. The default branch instead folds the stored flags into the changed
        // flags.
        switch (i) {
            case 0: {
                String str = (String) localFirst;
                ComposeAction localAction = (ComposeAction) localSecond;
                ComposerRef localComposer = (ComposerRef) paramObject1;
                ((Integer) paramObject2).getClass();
                ActionContents.optionButton(LoadPredicates.updateChangedFlags(1), localFlags, localAction, localComposer, str);
                return localUnit;
            }
            case 1: {
                String str = (String) localFirst;
                LabelStyle localStyle = (LabelStyle) localSecond;
                ComposerRef localComposer = (ComposerRef) paramObject1;
                ((Integer) paramObject2).getClass();
                ActionContents.labeledValue(str, localStyle, localComposer, LoadPredicates.updateChangedFlags(1), localFlags);
                return localUnit;
            }
            default: {
                IconSource localIcon = (IconSource) localFirst;
                IconStyle localStyle = (IconStyle) localSecond;
                ComposerRef localComposer = (ComposerRef) paramObject1;
                ((Integer) paramObject2).getClass();
                ComposeIcons.drawIcon(localIcon, localStyle, localComposer, LoadPredicates.updateChangedFlags(localFlags | 1));
                return localUnit;
            }
        }
    }

    /**
     * paramInt1 is not stored. The byte cast keeps only the low eight bits of paramInt2, so 255 is
     * stored as -1.
     */
    public ActionLambda(String paramString, Object paramFunction1, int paramInt1, int paramInt2, byte paramByte) {
        this.kind = paramByte;
        this.first = paramString;
        this.second = paramFunction1;
        this.flags = ((byte) paramInt2);
    }
}
