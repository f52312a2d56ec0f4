// An entry that TaggedCallback pushes onto an ObjectRingBuffer.
package unnamed;

public interface BufferEntry {
}
