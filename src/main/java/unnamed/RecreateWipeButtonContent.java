/*
 * Composable content for one of two settings rows, chosen by kind: 0 renders the recreate row and
 * any other value renders the wipe row. Both branches decide from uiState's status and the
 * isEnabled flag whether the button can be pressed. Each remembers one i3 action bound to scope
 * and passes everything to ListFactory.a. The branches differ only in string resources, icon name,
 * the i3 tag (8 or 7) and the boolean argument, which is true for wipe.
 */
package unnamed;

import kotlin.Unit;
import com.zalsano.app.plus.R;

public final class RecreateWipeButtonContent implements ItemModifier {
    public final byte kind;
    public final f13 uiState;
    public final f13 isEnabled;
    public final f13 scope;

    @Override
    public final Object invoke(Object hostArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = wc0.a;
        f13 scope = this.scope;
        yy4 isEnabled = this.isEnabled;
        yy4 uiState = this.uiState;
        switch (kind) {
            case 0: {
                Object host = (Object) hostArg;
                ip1 composer = (ip1) composerArg;
                int changed = (Integer) changedArg;
                host.getClass();
                // (changed & 17) != 16 is false only when the host is marked unchanged and bit 1
                // is clear. In that case composer.W skips the content.
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    String label = QuestionComposables.getStringResource(R.string.recreate_button, composer);
                    StateEnum status = ((mf0) uiState.getValue()).a;
                    // The button is active only when the status is AWAKE or ASLEEP and isEnabled
                    // holds false. For example, AWAKE with isEnabled true gives canRun false, and
                    // any other status gives false whatever the flag.
                    boolean canRun = (status == StateEnum.AWAKE || status == StateEnum.ASLEEP) && !((Boolean) isEnabled.getValue()).booleanValue();
                    Object action = composer.O();
                    // The action is created only while the slot is empty and is then reused on
                    // every recomposition. A later change to scope does not replace the stored i3.
                    if (action == empty) {
                        action = new i3(scope, (byte) 8);
                        composer.l0(action);
                    }
                    ListFactory.a(R.string.recreate_title, R.string.recreate_text, "rotate-ccw", label, false, canRun, (ComposeAction) action, composer, 1597824);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                Object host = (Object) hostArg;
                ip1 composer = (ip1) composerArg;
                int changed = (Integer) changedArg;
                host.getClass();
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    String label = QuestionComposables.getStringResource(R.string.wipe_title, composer);
                    StateEnum status = ((mf0) uiState.getValue()).a;
                    // Same rule as the recreate branch: AWAKE or ASLEEP, with isEnabled false.
                    boolean canRun = (status == StateEnum.AWAKE || status == StateEnum.ASLEEP) && !((Boolean) isEnabled.getValue()).booleanValue();
                    Object action = composer.O();
                    if (action == empty) {
                        action = new i3(scope, (byte) 7);
                        composer.l0(action);
                    }
                    ListFactory.a(R.string.wipe_title, R.string.wipe_text, "trash", label, true, canRun, (ComposeAction) action, composer, 1597824);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }

    public RecreateWipeButtonContent(f13 uiState, f13 isEnabled, f13 scope, byte kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.isEnabled = isEnabled;
        this.scope = scope;
    }
}
