// A pointer-input handler that takes the events and does nothing: touches on a top bar don't reach what lies under it.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerHandlers {

    public static final PointerInputEventHandler defaultHandler = new PointerInputEventHandler() {
        @Override
        public Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    };

    private PointerHandlers() {
    }
}
