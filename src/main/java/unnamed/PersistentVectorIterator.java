/*
 * Bidirectional iterator over a persistent vector stored as a trie of 32-slot arrays, with five
 * index bits per level. path holds the array visited at each level from root to leaf, so
 * currentElement reads the leaf slot given by the low five bits of index. A step rebuilds only the
 * levels below the highest digit that wrapped.
 */
package unnamed;

public final class PersistentVectorIterator extends PersistentBaseIterator {
  public int levels;
  public Object[] path;
  public boolean atEnd;

  public PersistentVectorIterator(Object[] root, int index, int size, int levels) {
    super(index, size, (byte) 1);
    this.levels = levels;
    this.path = new Object[levels];
    // At the end index equals size, so the path is built for index - 1. atEnd tells previous that
    // the leaf already holds that element.
    boolean isLast = index == size;
    this.atEnd = isLast;
    this.path[0] = root;
    // at the end the path points to the last element
    this.fillPath(index - (isLast ? 1 : 0), 1);
  }

  public final Object currentElement() {
    int index = this.index & 0x1f;
    Object[] leaf = (Object[])this.path[this.levels - 1];
    return leaf[index];
  }

  public final void fillPath(int i, int level) {
    int shift = (this.levels - level) * 5;

    while(level < this.levels) {
      Object[] path = this.path;
      path[level] = ((Object[])path[level - 1])[RuntimeHelpers.indexFor(i, shift)];
      shift -= 5;
      ++level;
    }

  }

  public final void trimPath(int i) {
    int offset;

    // Counts how many low five-bit digits of index equal i: 0 after next, 31 after previous. For
    // example, stepping from 31 to 32 gives digit 0 at offset 0 and 1 at offset 5, so offset ends
    // at 5 and only the leaf is refilled, while stepping from 5 to 6 rebuilds nothing.
    for(offset = 0; RuntimeHelpers.indexFor(this.index, offset) == i; offset += 5) {
    }

    if (offset > 0) {  // rebuild the path below the level that changed
      int level = this.levels - 1 - offset / 5;
      this.fillPath(this.index, level + 1);
    }

  }

  @Override
  public final Object next() {
    if (this.hasNext()) {
      Object value = this.currentElement();
      if (++this.index == this.size) {
        this.atEnd = true;
        return value;
      }
      this.trimPath(0);
      return value;
    } else {
      Iterators.throwNoSuchElement();
      return null;
    }
  }

  @Override
  public final Object previous() {
    if (this.hasPrevious()) {
      this.index--;
      if (this.atEnd) {
        this.atEnd = false;
        return this.currentElement();
      } else {
        this.trimPath(31);
        return this.currentElement();
      }
    } else {
      Iterators.throwNoSuchElement();
      return null;
    }
  }
}
