// R8-merged static holder; its member here is kotlin.Result's throwOnFailure.
package unnamed;

public final class SharedFunctions {

    /** Rethrows the failure a resumed result carries. */
    public static void throwOnFailure(Object result) {
        CoroutineUtils.throwOnFailure(result);
    }
}
