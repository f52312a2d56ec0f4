package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 whose body the app's classes write as apply(arg); invoke hands on to it. */
public interface Lambda1 extends Function1<Object, Object> {

    Object apply(Object arg);

    @Override
    default Object invoke(Object arg) {
        return apply(arg);
    }
}
