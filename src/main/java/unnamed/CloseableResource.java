package unnamed;

import java.io.Closeable;

/** java.io.Closeable under another name. */
public interface CloseableResource extends Closeable {
}
