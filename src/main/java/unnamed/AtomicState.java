// A lock's packed state word: an AtomicInteger whose bits 27-30 count the holders of one kind.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicState extends AtomicInteger {
    public AtomicState(int initial) {
        super(initial);
    }
}
