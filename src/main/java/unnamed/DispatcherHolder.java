/*
 * Singleton exposing one coroutine dispatcher, read from yb4.a when the instance is created.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherHolder {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    public final CoroutineDispatcher dispatcher = yb4.a;
}
