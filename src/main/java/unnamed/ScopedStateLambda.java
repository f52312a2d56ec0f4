// Merged semantics lambda: kind 8 is the empty semantics block of a text with links (merging its descendants is all it asks).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedStateLambda implements Function1 {
    public final byte kind;

    public ScopedStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object semanticsReceiver) {
        return Unit.INSTANCE;
    }
}
