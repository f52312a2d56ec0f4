/*
 * Interface for a flushable, releasable buffer exposing two int arrays and an enabled flag.
 */
package unnamed;

public interface Buffer {
    void release();

    int[] getPixels();

    int[] getSizes();

    void flush();

    boolean isEnabled();
}
