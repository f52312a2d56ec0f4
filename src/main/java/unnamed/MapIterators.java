package unnamed;

import java.util.NoSuchElementException;

/** R8-merged static holder: the NoSuchElementException of a map iterator past its end. */
public final class MapIterators {

    private MapIterators() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
