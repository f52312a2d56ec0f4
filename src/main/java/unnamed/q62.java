package unnamed;

import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static holder that R8 merged from kotlin.jvm.internal.Intrinsics and kotlinx.coroutines' builders.
 * Each member hands on to the real library. The mask argument of the $default forms has bit 0 for a
 * defaulted context and bit 1 for a defaulted start, as Kotlin's default-argument bridges do.
 */
public class q62 {

    /** Intrinsics.areEqual. */
    public static boolean t(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void U(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** BuildersKt.withContext, called with the caller's continuation. */
    public static Object W(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Intrinsics.sanitizeStackTrace: drops the frames up to and including the last one of className, so
     * the trace starts at the caller of that class.
     */
    public static Throwable R(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    /** async$default: starts block in scope and returns its Deferred. */
    public static zr0 u(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        zr0 coroutine = new zr0(CoroutineContextKt.newCoroutineContext(scope, context), true);
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
        return coroutine;
    }

    /** launch$default: starts block in scope and returns its Job. */
    public static Job L(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * material3's DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
     * contentPadding) with the default interaction source; defaults has the real function's mask bits.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(Function2 text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            Function2 leadingIcon, Function2 trailingIcon, boolean enabled, androidx.compose.material3.MenuItemColors colors,
            androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon,
                enabled, colors, contentPadding, null, composer, changed, defaults | 256);
    }

    /** DropdownMenu(expanded, onDismissRequest) with the content (a composable ColumnScope body); the other arguments are the defaults. */
    public static void e(boolean expanded, un1 onDismiss, androidx.compose.ui.Modifier modifier, Object offset, Object scrollState,
            Object properties, long containerColor, float tonalElevation, Object content, androidx.compose.runtime.Composer composer, int changed) {
        ComposeStateCalls.dropdown(expanded, onDismiss, content, composer);
    }

    /** A loading indicator in the padded area. */
    public static void h(androidx.compose.foundation.layout.PaddingValues padding, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ComposeStateCalls.loading(padding, composer);
    }

    /** A message in the padded area. */
    public static void c(String text, androidx.compose.foundation.layout.PaddingValues padding, Object modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ComposeStateCalls.message(text, padding, composer);
    }

    /** A lazy column in the padded area; content(scope) adds its items. */
    public static void m(androidx.compose.foundation.layout.PaddingValues padding, fo1 content, androidx.compose.runtime.Composer composer, int changed) {
        ComposeStateCalls.list(padding, content, composer);
    }

    /** A section title. */
    public static void i(String text, Object modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ComposeStateCalls.title(text, composer);
    }

    /** The top-up button's label (a composable RowScope body). */
    public static final kotlin.jvm.functions.Function3 t = ComposeStateCalls.topUpLabel;
}
