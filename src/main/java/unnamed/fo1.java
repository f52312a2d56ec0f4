package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 as the shrunk code calls it: k is invoke. */
public interface fo1 extends Function1 {

    Object k(Object value);

    @Override
    default Object invoke(Object value) {
        return k(value);
    }
}
