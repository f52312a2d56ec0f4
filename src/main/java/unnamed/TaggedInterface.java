// kotlin.jvm.internal.FunctionBase under a shrunk name: a lambda that tells its arity (c).
package unnamed;

import kotlin.jvm.internal.FunctionBase;

/** A lambda's arity as c; getArity hands on to it. */
public interface TaggedInterface extends FunctionBase<Object> {

    int c();

    @Override
    default int getArity() {
        return c();
    }
}
