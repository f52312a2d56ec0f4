package unnamed;

/** The monitor SharedCounter's count is guarded by. */
public final class SharedLock {
}
