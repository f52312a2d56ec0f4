// R8-merged static holder of kotlinx.coroutines' channel internals: l is BufferedChannel's CHANNEL_CLOSED marker, a hands
// an element that was never delivered to the channel's onUndeliveredElement.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class nv {

    public static final Object l = kotlinx.coroutines.channels.BufferedChannelKt.getCHANNEL_CLOSED();

    private nv() {
    }

    /** callUndeliveredElement: [onUndeliveredElement] gets [element]; what it throws is thrown on, wrapped. */
    @SuppressWarnings("unchecked")
    public static void a(Object unused, Object element, Function1 onUndeliveredElement) {
        UndeliveredElementException failure =
                OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, element, null);
        if (failure != null) {
            throw failure;
        }
    }
}
