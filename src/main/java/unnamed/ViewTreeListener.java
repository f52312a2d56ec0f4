package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.NoSuchElementException;

/**
 * androidx.customview.poolingcontainer.PoolingContainerListener, with a static check that R8 merged
 * in from Compose's MutableVector: throwNoSuchElement throws NoSuchElementException.
 */
public interface ViewTreeListener extends PoolingContainerListener {

    static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
