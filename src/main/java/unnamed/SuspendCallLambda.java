/*
 * Single-argument suspend lambda whose body rethrows a failed result and then returns what
 * BackgroundService.INSTANCE.load returns. invoke uses create to build a fresh copy bound to the
 * given continuation and starts it with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SuspendCallLambda extends SuspendBlock implements UnaryFunction {
    @Override // unnamed.UnaryFunction
    public final Object invoke(Object continuation) {
        SuspendCallLambda lambda = (SuspendCallLambda) create((Continuation) continuation);
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return BackgroundService.INSTANCE.load();
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Arity 1 matches the single continuation argument taken by invoke.
        return new SuspendCallLambda(1, continuation);
    }

    public SuspendCallLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
