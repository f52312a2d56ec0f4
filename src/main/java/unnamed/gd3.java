package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** R8-merged static holder: gd3.f() is SupervisorJob() with no parent. */
public final class gd3 {

    public static CompletableJob f() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** updateChangedFlags(flags): the changed bits a restarted composable passes on. */
    public static int d0(int flags) {
        return LoadPredicates.updateChangedFlags(flags);
    }

    /** Spacer(modifier): an empty box the modifier sizes and draws (Canvas). */
    public static void e(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    /** The prompt's text field over a TextFieldState (PromptPanel.field); the unnamed slots are the defaults. */
    public static void g(androidx.compose.foundation.text.input.TextFieldState state, androidx.compose.ui.Modifier modifier,
            boolean enabled, Object readOnly, Object label, kotlin.jvm.functions.Function2 placeholder, Object leading,
            m85 keyboard, Object trailing, Object lineLimits, s65 colors, Object interaction,
            androidx.compose.runtime.Composer composer, int changed) {
        PromptPanel.field(state, modifier, enabled, readOnly, label, placeholder, leading, keyboard, trailing, lineLimits,
                colors, interaction, composer, 0, 0);
    }
}
