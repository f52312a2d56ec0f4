// Something closed without a checked exception (java.io.Closeable).
package unnamed;

import java.io.Closeable;

public interface ClosableHandle extends Closeable {

    @Override
    void close();
}
