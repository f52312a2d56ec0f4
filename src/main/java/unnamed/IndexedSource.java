// A source read by index: compute gives the first value and step the next from the previous (a generated sequence); currentIndex and rangeAt read a buffer of entries.
package unnamed;

public abstract class IndexedSource {

    public Object compute;
    public Object step;
    public Object buffer;
    public int currentIndex = -1;

    /** The entries of the group at index in buffer. */
    public abstract Object rangeAt(int index, Object buffer);
}
