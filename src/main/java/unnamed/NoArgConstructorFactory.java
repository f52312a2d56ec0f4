/*
 * Singleton function object whose create builds a new DefaultTarget on each call. The constructor
 * forwards metadata describing that no-argument constructor to ReflectiveFunction.
 */
package unnamed;

public final class NoArgConstructorFactory extends ReflectiveFunction implements BoundsSupplier {
    public static final NoArgConstructorFactory INSTANCE = new NoArgConstructorFactory(0, DefaultTarget.class, "<init>", "<init>()V", 0);

    @Override
    public final Object create() {
        return new DefaultTarget();
    }

    public NoArgConstructorFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
