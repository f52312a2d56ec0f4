package unnamed;

/**
 * kotlin.jvm.functions.Function1 under another name (a plain one-argument function, not a suspend one); it is
 * ValueCallback too, the same concept, so either name takes it.
 */
public interface SuspendFunction extends ValueCallback {
}
