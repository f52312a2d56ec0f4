// Reads bytes into an array (java.io.InputStream's read(b, off, len)); the count, or -1 at the end, as an Integer.
package unnamed;

public interface ByteReader {
    Object read(byte[] buffer, int offset, int length);
}
