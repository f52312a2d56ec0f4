package unnamed;

/**
 * kotlin.jvm.functions.Function1 as the shrunk code calls it: k is invoke. SuspendFunction (ValueCallback) is the
 * same concept, so a fo1 is one too.
 */
public interface fo1 extends SuspendFunction {

    Object k(Object value);

    @Override
    default Object invoke(Object value) {
        return k(value);
    }
}
