/*
 * Register step of a select timeout clause. Given a TimeoutClause and a SelectState, it either
 * completes the select at once or schedules a timed action and keeps its handle.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class SelectRegisterFunction extends FunctionReferenceImpl implements ItemModifier {
    /**
     * Function reference of arity 3 to TimeoutClause.register, shared as a single instance.
     */
    public static final SelectRegisterFunction INSTANCE = new SelectRegisterFunction(3, TimeoutClause.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        TimeoutClause clause = (TimeoutClause) p0;
        SelectState select = (SelectState) p1;
        long timeout = clause.timeoutMillis;
        Unit unit = Unit.INSTANCE;
        // A zero or negative timeout sets the result to Unit at once and schedules nothing.
        if (timeout <= 0) {
            select.result = unit;
            return unit;
        }
        DeferredAction action = new DeferredAction(select, clause, (byte) 3);
        select.getClass();
        Context2 context2 = select.context;
        // The delay source comes from the select's own context, and the handle returned by
        // invokeOnTimeout is stored in disposeHandle.
        select.disposeHandle = SharedHelpers.delayOf(context2).invokeOnTimeout(timeout, action, context2);
        return unit;
    }
}
