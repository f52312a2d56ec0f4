// R8-merged static holder: foundation's Arrangement constants (e Start, f End, g Top, i Center) and Modifier.alpha.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

public final class lg0 {

    public static final Arrangement.Horizontal e = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal f = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical g = Arrangement.INSTANCE.getTop();
    public static final gy5 i = new HeldArrangement(Arrangement.INSTANCE.getCenter());

    private lg0() {
    }

    /** Modifier.alpha. */
    public static ModifierChain e(Modifier modifier, float alpha) {
        return ModifierChain.of(AlphaKt.alpha(modifier, alpha));
    }

    /** BorderStroke(width.dp, color). */
    public static androidx.compose.foundation.BorderStroke a(float width, long color) {
        return Borders.stroke(width, color);
    }

    /** Modifier.drawBehind(onDraw): onDraw runs on the DrawScope (a Canvas's modifier). */
    public static Modifier i(Modifier modifier, kotlin.jvm.functions.Function1 onDraw) {
        return androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw);
    }

    /** The prompt panel's button contents: k Cancel (editing), l queue, m urgent, n Stopping…, o stop. */
    public static final kotlin.jvm.functions.Function3 k = PromptPanel.cancelLabel;
    public static final eb0 l = new eb0(-1551031284, false, new ActionIconLambda((byte) 16));
    public static final eb0 m = new eb0(-1320227405, false, new ActionIconLambda((byte) 17));
    public static final kotlin.jvm.functions.Function3 n = PromptPanel.stoppingLabel;
    public static final eb0 o = new eb0(1044871938, false, new ActionIconLambda((byte) 18));
}
