// The second backing of SwitchableList: a growable array of objects, the same as ObjectArrayBuffer.
package unnamed;

public class RingBufferList extends ObjectArrayBuffer {
    public RingBufferList(int capacity) {
        super(capacity);
    }
}
