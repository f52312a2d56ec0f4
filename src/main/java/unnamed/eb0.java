package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.runtime.internal.ComposableLambdaImpl (key, tracked, block), which is final: the
 * real one, made by ComposableLambdaKt, does the work (restart groups, recomposition tracking).
 */
@SuppressWarnings("rawtypes")
public final class eb0 implements Function2 {

    private final ComposableLambda lambda;

    public eb0(int key, boolean tracked, Object block) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, (Integer) changed);
    }
}
