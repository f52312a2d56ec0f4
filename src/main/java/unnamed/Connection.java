// OkHttp's Http2Connection as LazyArrayBuilder (kind 1, a stream reset written later) reads it: its frame writer, and close with both error codes.
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Writer;

public final class Connection {

    /** The real connection. */
    public final Http2Connection connection;

    /** Its frame writer. */
    public final Http2Writer writer;

    public Connection(Http2Connection connection) {
        this.connection = connection;
        this.writer = connection.getWriter();
    }

    /** Closes the connection and its streams with the codes, cause as the reason. */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        connection.close$okhttp(connectionCode, streamCode, cause);
    }
}
