/*
 * Lazily yields the items of the wrapped sequence whose predicate result equals the sequence's
 * expected flag, so the same class serves both keep-matching and drop-matching filters. state is
 * -1 when the next item has not been looked up yet, 1 when nextItem holds one, and 0 once the
 * source is exhausted.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator, MappedMarker {
  public Object nextItem;
  public final FilterSequence sequence;
  public final Iterator iterator;
  public int state;

  public FilteredIterator(FilterSequence sequence) {
    this.sequence = sequence;
    this.iterator = sequence.sequence.iterator();
    this.state = -1;
  }

  public final void computeNext() {
    Iterator iterator = this.iterator;
    while (iterator.hasNext()) {
      Object item = iterator.next();
      FilterSequence sequence = this.sequence;
      boolean matches = ((Boolean) sequence.predicate.invoke(item)).booleanValue();
      if (matches == sequence.expected) {
        this.nextItem = item;
        this.state = 1;
        return;
      }
    }

    this.state = 0;
  }

  @Override
  public boolean hasNext() {
    if (this.state == -1) {
      this.computeNext();
    }

    return this.state == 1;
  }

  @Override
  public Object next() {
    if (this.state == -1) {
      this.computeNext();
    }

    if (this.state == 0) {
      Iterators.throwNoSuchElement();
      return null;
    } else {
      Object tmp = this.nextItem;
      this.nextItem = null;
      // Resetting to -1 makes the next hasNext or next call search again, and clearing nextItem
      // drops the reference to the returned item.
      this.state = -1;
      return tmp;
    }
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
