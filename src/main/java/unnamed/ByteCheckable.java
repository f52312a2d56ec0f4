// Answers whether a byte passes its check.
package unnamed;

public interface ByteCheckable {

    boolean check(byte value);
}
