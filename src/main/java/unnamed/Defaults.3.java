/*
 * Holds two shared static defaults, a Dispatcher and a Backoff, each built from its own
 * DispatcherFactory once when the class initializes.
 */
package unnamed;

public abstract class Defaults {

    public static final Dispatcher defaultDispatcher = new Dispatcher(new DispatcherFactory(DefaultDispatcherSource.INSTANCE));
    public static final Backoff defaultBackoff = new Backoff(new DispatcherFactory(BackoffFactory.INSTANCE), 12, null, 56);
}
