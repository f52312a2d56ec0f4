package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** kotlin.io.ByteStreamsKt.copyTo with its default buffer of 8 KiB. */
public final class ByteStreamsKt {

    public static long copyTo(InputStream input, OutputStream output) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8 * 1024);
    }
}
