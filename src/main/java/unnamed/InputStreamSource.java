/*
 * Adapts a java.io.InputStream to an Okio Buffer source. read checks the timeout policy, then
 * copies bytes directly into the sink's writable tail segment and grows the sink's size by the
 * count read. End of stream returns -1 and gives back a tail segment left empty. close and timeout
 * delegate to the wrapped stream and the policy.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;

public final class InputStreamSource implements DataSource {
    public final InputStream input;
    public final TimeoutPolicy deadline;

    public InputStreamSource(InputStream inputStream, TimeoutPolicy timeoutPolicy) {
        // getClass throws NullPointerException on a null stream, so a null stream is rejected when
        // the source is built.
        inputStream.getClass();
        input = inputStream;
        deadline = timeoutPolicy;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            sink.getClass();
            // A zero request returns before the deadline is checked or a segment is taken.
            if (byteCount == 0) {
                return 0L;
            }
            if (byteCount >= 0) {
                try {
                    deadline.throwIfReached();
                    Segment segment = sink.writableSegment$okio(1);
                    // Reads never cross the end of one 8192-byte segment. For example, with limit
                    // 8000 and byteCount 1000, min(1000, 192) gives 192 bytes.
                    int min = (int) Math.min(byteCount, 8192 - segment.limit);
                    int read = input.read(segment.data, segment.limit, min);
                    if (read != -1) {
                        segment.limit += read;
                        long count = read;
                        sink.setSize$okio(sink.size() + count);
                        return count;
                    }
                    // A segment that already held unread bytes stays in the sink. Only an empty
                    // one, such as a segment created just for this call, is unlinked and recycled.
                    if (segment.pos != segment.limit) {
                        return -1L;
                    }
                    sink.head = segment.pop();
                    SegmentPool.recycle(segment);
                    return -1L;
                } catch (AssertionError e) {
                    // Only AssertionErrors that SocketErrors recognises become IOException. Any
                    // other one is rethrown as it is.
                    if (SocketErrors.isSocketError(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
            }
            // Negative counts reach here and report the count in the message.
            ErrorUtils2.throwIllegalArgument(StringFormatter.concat(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        input.close();
    }

    @Override
    public final TimeoutPolicy timeout() {
        return deadline;
    }

    @Override
    public final String toString() {
        return "source(" + input + ")";
    }

    // Rethrows checked exceptions that the interface method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
