// R8-merged static holder; its members here are kotlin.Result's throwOnFailure and AuthFlowCoroutine kind 5's sign-in.
package unnamed;

public final class SharedFunctions {

    /** Rethrows the failure a resumed result carries. */
    public static void throwOnFailure(Object result) {
        CoroutineUtils.throwOnFailure(result);
    }

    /** Opens the sign-in of session at issuer for scope (AuthFlowCoroutinePartsKt.signInAt). */
    public static Object signIn(AuthSession session, String issuer, String scope, kotlin.coroutines.Continuation<Object> continuation) {
        return AuthFlowCoroutinePartsKt.signInAt(session, issuer, scope, continuation);
    }
}
