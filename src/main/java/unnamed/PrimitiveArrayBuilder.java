// kotlinx.serialization.internal.PrimitiveArrayBuilder with its members under their plain names (the real ones are module-mangled).
package unnamed;

/**
 * Lets Java subclasses implement the library's builder through plain-named abstract methods. Each
 * override of a member whose JVM name carries the module suffix only forwards to its plain
 * counterpart. Subclasses therefore write just build, ensureCapacity and getPosition.
 */
public abstract class PrimitiveArrayBuilder<A> extends kotlinx.serialization.internal.PrimitiveArrayBuilder<A> {

    public abstract A build();

    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int getPosition();

    @Override
    public A build$kotlinx_serialization_core() {
        return build();
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        ensureCapacity(requiredCapacity);
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return getPosition();
    }
}
