package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** kotlin.coroutines.CoroutineContext.Element under another name. */
public interface ContextElement extends CoroutineContext.Element {

    /** The app's elements take fold's operation first and the initial value second. */
    Object fold(Function2 operation, Object initial);

    /** The real fold hands on to the app's argument order. */
    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) fold((Function2) operation, (Object) initial);
    }
}
