// Merged state-setter lambda: each call stores its argument in the captured state (a text field's new value, a text's new layout).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StateLambda implements Function1 {
    public final androidx.compose.runtime.MutableState state;
    public final byte kind;
    /** The layout key the callback was made for (onTextLayout); 0 for the other kinds. */
    public final long key;

    public StateLambda(androidx.compose.runtime.MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
        this.key = 0L;
    }

    /** onTextLayout of a text drawn for the layout key: keeps the latest TextLayoutResult. */
    public StateLambda(androidx.compose.runtime.MutableState state, long key) {
        this.state = state;
        this.kind = -1;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
