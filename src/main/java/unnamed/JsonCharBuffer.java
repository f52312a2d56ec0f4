// The char buffer that JsonWriter writes JSON text into (the shape of kotlinx-serialization's JsonToStringWriter): chars and the write position.
package unnamed;

import java.util.Arrays;

public class JsonCharBuffer {
    public char[] chars = new char[128];
    public int position;

    /** Makes chars hold at least oldSize + additional chars (at least double its length); returns that total. */
    public final int ensureCapacity(int oldSize, int additional) {
        int needed = oldSize + additional;
        if (chars.length <= needed) {
            chars = Arrays.copyOf(chars, Math.max(needed, chars.length * 2));
        }
        return needed;
    }

    /** Appends text at position. */
    public final void append(String text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        ensureCapacity(position, length);
        text.getChars(0, length, chars, position);
        position += length;
    }

    @Override
    public String toString() {
        return new String(chars, 0, position);
    }
}
