// A reference to a constructor (arity, owner class, name, JVM signature, flags, as a FunctionReferenceBase keeps them): create() makes the instance.
package unnamed;

/**
 * Not a FunctionReferenceBase itself: the library's function reference implements Function raw,
 * which a subclass that is also a typed Function0 (BoundsSupplier) may not.
 */
public abstract class ReflectiveFunction {

    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public ReflectiveFunction(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract Object create();

}
