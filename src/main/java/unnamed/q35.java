package unnamed;

import kotlin.jvm.functions.Function0;

/** Another name of LazyValue: lazy(initializer). */
public final class q35 extends LazyValue {

    public q35(Function0 initializer) {
        super(initializer);
    }
}
