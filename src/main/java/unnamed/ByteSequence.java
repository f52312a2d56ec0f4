// An immutable run of bytes written as a length-prefixed field.
package unnamed;

public interface ByteSequence {

    int size();
}
