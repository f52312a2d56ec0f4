// BufferIndexChecks under another name.
package unnamed;

public final class RingBufferIndexChecks extends BufferIndexChecks {
}
