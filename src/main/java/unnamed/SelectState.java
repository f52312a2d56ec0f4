// A running select: its context, its result once a clause wins, and the handle that cancels a pending clause.
package unnamed;

public abstract class SelectState {

    public Context2 context;
    public Object result;
    public Object disposeHandle;

    /** Selects the clause with the result unless another clause already won. */
    public abstract boolean trySelect(Object clause, Object result);
}
