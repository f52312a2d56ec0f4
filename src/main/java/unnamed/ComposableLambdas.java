// ComposableLambdaKt.rememberComposableLambda(key, tracked = true, block, composer) as the callers call it.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Remembered composable lambdas: the real rememberComposableLambda, its block given an unnamed.Composer. */
public final class ComposableLambdas {

    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, true, block, composer): the same lambda on every recomposition. */
    public static eb0 rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new eb0(ComposableLambdaKt.rememberComposableLambda(key, true, new Composer.Block(block), composer, 0));
    }

    public static eb0 remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return rememberLambda(key, block, composer);
    }
}
