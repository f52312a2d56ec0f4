package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection under its shrunk name: a is renderLambdaToString, the text a lambda's toString shows. */
public final class j54 {

    @SuppressWarnings("rawtypes")
    public static String a(Object lambda) {
        if (lambda instanceof FunctionBase) {
            return Reflection.renderLambdaToString((FunctionBase) lambda);
        }
        return lambda.getClass().getName();
    }
}
