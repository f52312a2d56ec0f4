/*
 * Iterates a CharSequence one char at a time: hasNext compares index with the sequence's current
 * length, and nextChar returns the char at index and then advances it, so calling it past the end
 * makes charAt throw.
 */
package unnamed;

public final class CharSequenceIterator extends BaseCharIterator {

    public final CharSequence sequence;
    public int index;

    public CharSequenceIterator(CharSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final char nextChar() {
        CharSequence charSequence = this.sequence;
        int i = this.index;
        this.index = i + 1;
        return charSequence.charAt(i);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.sequence.length();
    }
}
