/*
 * Packs eight suspend lambdas into one class, chosen by the variant byte. invoke builds a fresh
 * instance through create with the same variant and the given continuation, then runs
 * invokeSuspend with Unit. Variant 0 returns the Choreographer of the calling thread. Variant 1
 * shows the permission dialog on the held Activity if it is still reachable, and variant 2 reports
 * whether the download attempt count is zero. The remaining variants return Unit or false. Every
 * body first rethrows a failed result through throwOnFailure.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import android.app.Activity;
import android.view.Choreographer;

import java.lang.ref.Reference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class FrameCallbackLambda extends SuspendBlock implements BinaryFunction {
    /**
     * Selects the lambda body. Values 0 to 6 have their own branches, and any other value takes
     * the default branch, for which create builds variant 7.
     */
    public final byte variant;

    public FrameCallbackLambda(int arity, Continuation continuation, byte variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object value, Object continuation) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                return ((FrameCallbackLambda) create((Continuation) continuation, (CoroutineScope) value)).invokeSuspend(unit);
            case 1:
                return ((FrameCallbackLambda) create((Continuation) continuation, (CoroutineScope) value)).invokeSuspend(unit);
            case 2:
                return ((FrameCallbackLambda) create((Continuation) continuation, (CoroutineScope) value)).invokeSuspend(unit);
            case 3:
                ((FrameCallbackLambda) create((Continuation) continuation, (EventPayload) value)).invokeSuspend(unit);
                return unit;
            case 4:
                ((FrameCallbackLambda) create((Continuation) continuation, (SessionState) value)).invokeSuspend(unit);
                return unit;
            case 5:
                ((FrameCallbackLambda) create((Continuation) continuation, (String) value)).invokeSuspend(unit);
                return Boolean.FALSE;
            case 6:
                ((FrameCallbackLambda) create((Continuation) continuation, (EventHandler) value)).invokeSuspend(unit);
                return unit;
            default:
                ((FrameCallbackLambda) create((Continuation) continuation, (DataRecord) value)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.SuspendBlock
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.variant) {
            case 0:
                return new FrameCallbackLambda(2, continuation, (byte) 0);
            case 1:
                return new FrameCallbackLambda(2, continuation, (byte) 1);
            case 2:
                return new FrameCallbackLambda(2, continuation, (byte) 2);
            case 3:
                return new FrameCallbackLambda(2, continuation, (byte) 3);
            case 4:
                return new FrameCallbackLambda(2, continuation, (byte) 4);
            case 5:
                return new FrameCallbackLambda(2, continuation, (byte) 5);
            case 6:
                return new FrameCallbackLambda(2, continuation, (byte) 6);
            default:
                return new FrameCallbackLambda(2, continuation, (byte) 7);
        }
    }

    @Override // unnamed.SuspendBlock
    public final Object invokeSuspend(Object result) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                ResultKt.throwOnFailure(result);
                return Choreographer.getInstance();
            case 1:
                ResultKt.throwOnFailure(result);
                // When hostRef is null or its Activity has already been cleared, no dialog is
                // shown and null is returned instead of Unit.
                Reference reference = AppUpdater.hostRef;
                if (reference != null) {
                    Activity activity = (Activity) reference.get();
                    if (activity != null) {
                        AppUpdater instance = AppUpdater.INSTANCE;
                        AppUpdater.showPermissionDialog(activity);
                        return unit;
                    }
                }
                return null;
            case 2:
                ResultKt.throwOnFailure(result);
                // True only when downloadAttempts is exactly zero.
                return Boolean.valueOf(AppUpdater.downloadAttempts == 0);
            case 3:
                ResultKt.throwOnFailure(result);
                return unit;
            case 4:
                ResultKt.throwOnFailure(result);
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                // Matches the false that invoke returns for variant 5.
                return Boolean.FALSE;
            case 6:
                ResultKt.throwOnFailure(result);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                return unit;
        }
    }
}
