package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/** ComposableLambdaImpl under R8's name eb0 (MainActivity's content, the Kotlin files' lambdas). */
public final class eb0 extends ComposableLambdaImpl {

    public eb0(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    eb0(ComposableLambda lambda) {
        super(lambda);
    }
}
