/*
 * A static handle on the key under which a coroutine context stores its exception handler.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** CoroutineExceptionHandler.Key. */
public final class ExceptionHandlerKey {

    public static final CoroutineExceptionHandler.Key INSTANCE = CoroutineExceptionHandler.Key;
}
