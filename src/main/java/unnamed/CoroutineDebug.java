// Whether coroutine debugging is on (the kotlinx.coroutines.debug property): 0 off, 1 on.
package unnamed;

public final class CoroutineDebug {

    public static final int flag = debugOn(System.getProperty("kotlinx.coroutines.debug")) ? 1 : 0;

    private static boolean debugOn(String value) {
        return "on".equals(value) || "".equals(value)
                || ("auto".equals(value) && CoroutineDebug.class.desiredAssertionStatus());
    }

    private CoroutineDebug() {
    }
}
