// The sequence-kind source of LazySequenceIterator (kind 2): a ListSource.
package unnamed;

public class SequenceSource extends ListSource {
    public SequenceSource(ObjectArrayBuffer items) {
        super(items);
    }
}
