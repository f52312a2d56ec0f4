// A list whose items LazySequenceIterator walks (kind 1) and removes from by index.
package unnamed;

public class ListSource {
    public final ObjectArrayBuffer items;

    public ListSource(ObjectArrayBuffer items) {
        this.items = items;
    }
}
