// A composable lambda with its group key (ComposableLambdaImpl under the name KeyedLambda): the home list's item bodies.
package unnamed;

public final class KeyedLambda extends ComposableLambdaImpl {

    public KeyedLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
