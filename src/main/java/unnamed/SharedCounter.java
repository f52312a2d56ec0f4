/*
 * One shared instance that holds a SharedLock and an int count.
 */
package unnamed;

public final class SharedCounter {

    public static final SharedCounter INSTANCE = new SharedCounter();

    public final SharedLock lock = new SharedLock();
    public int count;
}
