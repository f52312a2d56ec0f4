// A mutable int captured by lambdas (Kotlin's Ref.IntRef, which is final), under the name the callers use.
package unnamed;

public final class IntBox {

    public int value;
}
