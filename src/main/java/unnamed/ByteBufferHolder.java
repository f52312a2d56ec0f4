/*
 * Immutable holder that exposes a single ByteBuffer reference as a TypeArgs subtype.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferHolder extends TypeArgs {
    public final ByteBuffer buffer;

    public ByteBufferHolder(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
