package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.VelocityKt;
import kotlin.jvm.functions.Function2;

/** R8-merged static holder: Compose's Updater.set (as OffsetUtils.set), the no-op beside it, and Velocity(x, y). */
public final class qb3 {

    private qb3() {
    }

    /** Updater.set. */
    public static void S(Function2 setter, Composer composer, Object value) {
        OffsetUtils.set(setter, composer, value);
    }

    /** Updater's constructor on the composer: it does nothing to the node. */
    public static Composer O(Composer composer) {
        return OffsetUtils.apply(composer);
    }

    /** Velocity(x, y), packed. */
    public static long j(float x, float y) {
        return VelocityKt.Velocity(x, y);
    }

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed. */
    public static long i(float x, float y) {
        return androidx.compose.ui.graphics.TransformOriginKt.TransformOrigin(x, y);
    }

    /** The text of a failed dialog request (RequestFailures.title). */
    public static String v(android.content.res.Resources resources, ApiError failure) {
        return RequestFailures.title(resources, failure);
    }

    /** The account page that helps with a failed dialog request, or null (RequestFailures.action). */
    public static xf3 u(ApiError failure, ServerInfo server) {
        return RequestFailures.action(failure, server);
    }

    /** The app root signed out: the sign-in content (DialogScreenParts.SignInContent). */
    public static void g(AgentApiClient screen, androidx.compose.runtime.Composer composer, int changed) {
        DialogScreenParts.SignInContent(screen, composer, changed & 0xe);
    }

    /** The voice note's row while recording (PromptPanel.recordingRow), weighted into the bottom row. */
    public static void a(HeaderContent header, PanelState state, PanelOptions options, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        PromptPanel.recordingRow(options, modifier, composer, 0);
    }

    /** The attach control and the voice button (PromptPanel.attachControl): the picked files go to onPicked. */
    public static void k(HeaderContent header, PanelState state, PanelOptions options, fo1 onPicked,
            androidx.compose.runtime.Composer composer, int changed) {
        PromptPanel.attachControl(header, state, options, onPicked, composer, 0);
    }
}
