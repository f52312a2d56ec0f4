package unnamed;

import java.util.NoSuchElementException;

/** R8-merged static holder: the NoSuchElementException of an iterator past its end. */
public final class Iterators {

    private Iterators() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
