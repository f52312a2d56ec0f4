// androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda made by the real ComposableLambdaKt.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * androidx.compose.runtime.internal.ComposableLambdaImpl (key, tracked, block), which is final: the
 * real one, made by ComposableLambdaKt, does the work (restart groups, recomposition tracking). The
 * block is given the runtime's composer as an unnamed.Composer (Composer.Block), since the app's
 * bodies cast it to that. eb0 is the same class under R8's name.
 */
@SuppressWarnings("rawtypes")
public class ComposableLambdaImpl implements Function2, Function3, Function4 {

    /** The real lambda. */
    public final ComposableLambda lambda;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, new unnamed.Composer.Block(block)));
    }

    /** A real lambda made elsewhere (ComposableLambdas.rememberLambda). */
    ComposableLambdaImpl(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, (Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, (Composer) composer, (Integer) changed);
    }

    /** The body with one parameter: invoke(p1, composer, changed). */
    public Object g(Object p1, Object composer, int changed) {
        return lambda.invoke(p1, (Composer) composer, changed);
    }

    /** Two wrappers of one real lambda are equal, so a remembered lambda does not count as changed. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableLambdaImpl && lambda == ((ComposableLambdaImpl) other).lambda;
    }

    @Override
    public int hashCode() {
        return lambda.hashCode();
    }
}
