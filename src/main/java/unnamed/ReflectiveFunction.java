// A FunctionReferenceBase to a constructor: create() makes the instance.
package unnamed;

public abstract class ReflectiveFunction extends FunctionReferenceBase {

    public ReflectiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public abstract Object create();
}
