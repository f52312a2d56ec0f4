// A held lock that the holder gives back.
package unnamed;

public interface LockHandle {
    void release();
}
