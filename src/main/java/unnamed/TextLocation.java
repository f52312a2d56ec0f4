// A phrase's place in a code snippet: its start and end offsets (the highlighter's PhraseLocation).
package unnamed;

public final class TextLocation {
    public final int start;
    public final int end;

    public TextLocation(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof TextLocation && start == ((TextLocation) other).start && end == ((TextLocation) other).end;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "PhraseLocation(start=" + start + ", end=" + end + ")";
    }
}
