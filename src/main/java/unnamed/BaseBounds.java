package unnamed;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under another name: the base of a compiled lambda of the given arity. */
public abstract class BaseBounds extends Lambda {

    protected BaseBounds(int arity) {
        super(arity);
    }
}
