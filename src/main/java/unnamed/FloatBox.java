// A mutable float captured by lambdas (Kotlin's Ref.FloatRef, which is final), under the name the callers use.
package unnamed;

public final class FloatBox {

    public float value;
}
