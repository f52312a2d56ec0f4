/*
 * Deferred action with two kinds chosen by constructor. Kind 0 loads one Predicate per child name
 * under a dotted key, and kind 1 sends an HTTP/2 stream reset on a connection. invoke reads the
 * kind and reinterprets source, count and holder to match.
 */
package unnamed;

import kotlin.Unit;
import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;

public final class LazyArrayBuilder implements ComposeAction {

    public final Object source;
    public final int count;
    public final Object holder;
    public final byte kind;

    /**
     * count must not exceed holder.names.length, or invoke throws ArrayIndexOutOfBoundsException.
     */
    public LazyArrayBuilder(int count, String source, NameHolder holder) {
        this.kind = 0;
        this.count = count;
        this.source = source;
        this.holder = holder;
    }

    /**
     * Here count is the stream id that is passed to rstStream.
     */
    public LazyArrayBuilder(Connection source, int count, ErrorCode holder) {
        this.kind = 1;
        this.source = source;
        this.count = count;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String key = (String) source;
                NameHolder nameHolder = (NameHolder) holder;
                Predicate[] predicatesByName = new Predicate[count];
                for (int i = 0; i < count; ++i) {
                    // Example: key "cfg" with names[i] "x" loads "cfg.x". Each load gets an empty
                    // Predicate array.
                    String childKey = new StringBuilder(key).append('.').append(nameHolder.names[i]).toString();
                    predicatesByName[i] = LoadPredicates.load(childKey, LoadOptions.DEFAULT, new Predicate[0]);
                }
                return predicatesByName;
            }
            default: {
                Connection connection = (Connection) source;
                ErrorCode errorCode = (ErrorCode) holder;
                try {
                    // rstStream may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.rstStream(count, errorCode);
                } catch (IOException e) {
                    // A failed write closes the whole connection with PROTOCOL_ERROR for both
                    // codes and the exception as cause. The action still returns Unit.
                    ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                    connection.close(errorCode2, errorCode2, e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
