package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import io.ktor.http.HttpStatusCode;
import io.ktor.http.HttpStatusCodeKt;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * R8-merged static holder: a modifier node's read of a composition local, its draw invalidation, ktor's
 * HttpStatusCode.isSuccess, and kotlin.collections' firstOrNull and sortedWith.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** currentValueOf(node, local). */
    public static Object currentValueOf(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    public static void invalidateDraw(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }

    /** A 2xx status. */
    public static boolean isSuccess(HttpStatusCode status) {
        return HttpStatusCodeKt.isSuccess(status);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** the app's icon by name (AppIcons.icon): name, description, modifier, size (dp), tint (packed colour), composer, changed, defaults. */
    public static void icon(String name, String contentDescription, androidx.compose.ui.Modifier modifier, float size, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AppIcons.icon(name, contentDescription, modifier, size, tint, composer, changed, defaults);
    }

    /** How long the home list waits between refreshes (ms) while no dialog has a running turn. */
    public static final long tier1 = 30_000L;

    /** How long it waits (ms) while some dialog has a running turn. */
    public static final long tier2 = 5_000L;

    /** An ISO-8601 timestamp as Timestamp.parse reads it. */
    public static Timestamp parseTimestamp(String text) {
        return Timestamp.Companion.parse(text);
    }

    /** The local's value in the scope (a LocalAlias through its real local). */
    public static Object currentValueOf(CompositionLocalScope scope, CompositionLocalKey local) {
        return ComposeRuntime.currentValueOf(scope, local);
    }

    /** The same named icon as icon(...) (the callers' other name for it). */
    public static void Label(String name, String contentDescription, androidx.compose.ui.Modifier modifier, float size, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        icon(name, contentDescription, modifier, size, tint, composer, changed, defaults);
    }
}
