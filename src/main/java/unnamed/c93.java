package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** R8-merged static holder of Compose's snapshot-state bridges: collectAsState and snapshotFlow. */
public final class c93 {

    private c93() {
    }

    /** stateFlow.collectAsState(). */
    public static State p(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** flow.collectAsState(initial). */
    public static State q(Flow flow, Object initial, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, initial, null, composer, 0, 2);
    }

    /** snapshotFlow(block). */
    public static Flow c0(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** The analytics event of a failed dialog request (RequestFailures.analyticsEvent). */
    public static FailureEvent V(ApiError failure, RequestSource source) {
        return RequestFailures.analyticsEvent(failure, source);
    }

    /** A message's source text, to copy or quote (DialogRows.SourceSheet). */
    public static void b(String text, jo1 onQuote, un1 onDismiss, Composer composer, int changed) {
        DialogRows.SourceSheet(text, onQuote, onDismiss, composer, changed);
    }

    /** Rect(topLeft, size); both come boxed (Offset, Size). */
    public static androidx.compose.ui.geometry.Rect d(Object topLeft, Object size) {
        return DialogScreenParts.rectOf(topLeft, size);
    }

    /** Collects flow into target while composed: the app root's sign-in state. */
    public static void q(yj1 flow, androidx.compose.runtime.MutableState target, Composer composer) {
        DialogScreenParts.collectInto(flow, target, composer, 0);
    }
}
