/*
 * Holds one target object and a legacyFormat flag; each method casts the target to the type it
 * needs. open() treats it as a File. If the file is missing, open() first creates it through a
 * temporary file and a rename, with a header whose layout depends on legacyFormat. It then returns
 * a FileHandle over a read-write RandomAccessFile. The write methods treat the target as a
 * JsonCharBuffer: numbers are appended as decimal text, writeChar appends one raw character, and
 * writeString appends a quoted, escaped string. flush and close do nothing.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

public class JsonWriter {
    /**
     * A File for open(), a JsonCharBuffer for the write methods, or an OutputTarget when built
     * with the two-argument constructor.
     */
    public Object target;
    public boolean legacyFormat;

    public JsonWriter(Serializable serializable) {
        this.legacyFormat = false;
        this.target = serializable;
    }

    /**
     * Returns null if the temporary file cannot be renamed into place, so callers must check the
     * result.
     */
    public final FileHandle open() throws IOException {
        File targetFile = (File) this.target;
        boolean legacy = this.legacyFormat;
        if (!targetFile.exists()) {
            // The header goes into a ".tmp" sibling first, so the target path only appears once
            // the header has been written and the file closed.
            File tmp = new File(targetFile.getPath() + ".tmp");
            RandomAccessFile tmpAccess = new RandomAccessFile(tmp, "rwd");
            try {
                // The file is preallocated to 4096 bytes. The legacy header is that size as an
                // int; the other layout is the int -2147483647 followed by the size as a long.
                tmpAccess.setLength(4096L);
                tmpAccess.seek(0L);
                if (legacy) tmpAccess.writeInt(4096);
                else {
                    tmpAccess.writeInt(-2147483647);
                    tmpAccess.writeLong(4096L);
                }
            } finally {
                tmpAccess.close();
            }
            if (!tmp.renameTo(targetFile)) {
                ErrorUtils2.report("Rename failed!");
                return null;
            }
        }
        // Mode "rwd" makes each write to the file's content reach the storage device
        // synchronously.
        RandomAccessFile access = new RandomAccessFile(targetFile, "rwd");
        try {
            return new FileHandle(targetFile, access, this.legacyFormat);
        } catch (Throwable e) {
            access.close();
            throw e;
        }
    }

    public void enable() {
        this.legacyFormat = true;
    }

    /**
     * disable and reset both clear the flag; only enable and the buffer or flag constructors set
     * it.
     */
    public void disable() {
        this.legacyFormat = false;
    }

    public void reset() {
        this.legacyFormat = false;

    }

    /**
     * Writers built over a character buffer start with legacyFormat on.
     */
    public JsonWriter(JsonCharBuffer target) {
        this.target = target;
        legacyFormat = true;
    }

    public JsonWriter(OutputTarget target, int flag) {
        this.target = target;
        this.legacyFormat = flag != 0;
    }

    public JsonWriter() {
    }

    /**
     * The byte is widened and appended as decimal text, so -5 becomes "-5".
     */
    public void writeByte(byte value) {
        ((JsonCharBuffer) target).append(String.valueOf((long) value));
    }

    /**
     * Appends one character at the buffer position without escaping, after ensuring room for it,
     * then advances the position.
     */
    public final void writeChar(char value) {
        JsonCharBuffer buffer = (JsonCharBuffer) target;
        buffer.ensureCapacity(buffer.position, 1);
        ((char[]) buffer.chars)[buffer.position++] = value;
    }

    public void writeInt(int value) {
        ((JsonCharBuffer) target).append(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((JsonCharBuffer) target).append(String.valueOf(value));
    }

    public void writeShort(short value) {
        ((JsonCharBuffer) target).append(String.valueOf((long) value));
    }

    public void flush() {
    }

    public void close() {
    }

    /**
     * Copies s into the buffer after an opening quote and scans the copy. If no character is below
     * 0x20, a quote or a backslash, it just appends the closing quote. Otherwise, from the first
     * such character, it rewrites the rest from s itself, because escapes widen the text and would
     * overwrite copied characters not yet read.
     */
    public void writeString(String s) {
        JsonCharBuffer buffer = (JsonCharBuffer) target;
        // Room for the string plus its two quotes; escapes get extra space later.
        int required = s.length() + 2;
        buffer.ensureCapacity(buffer.position, required);
        char[] chars = (char[]) buffer.chars;
        int quotePos = buffer.position;
        int writeStart = quotePos + 1;
        chars[quotePos] = '"';
        int numChars = s.length();
        s.getChars(0, numChars, chars, writeStart);
        int end = numChars + writeStart;
        int i = writeStart;

        while (i < end) {
            char c = chars[i];
            String[] replacements = EscapeTable.replacements;

            if (c > '\u001f' && c != '"' && c != '\\') {
                i++;
                continue;
            }

            // Rewrite from the first character that needs escaping
            int length = s.length();
            // k maps the buffer position back into s, since everything before the first escape was
            // copied one-to-one.
            for (int k = i - writeStart; k < length; k++) {
                // Two slots cover a backslash escape; longer replacements ensure their own length
                // below.
                buffer.ensureCapacity(i, 2);
                char next = s.charAt(k);

                byte[] flags = EscapeTable.flags;

                int nextPos;
                // For characters covered by EscapeTable.flags, flag 0 copies the character
                // unchanged. Flag 1 writes the whole string from EscapeTable.replacements. Any
                // other flag writes a backslash followed by the flag value as a character.
                if (next < flags.length) {
                    byte flag = flags[next];
                    if (flag != 0) {
                        if (flag == 1) {
                            String replacement = EscapeTable.replacements[next];
                            buffer.ensureCapacity(i, replacement.length());
                            char[] replacementChars = (char[]) buffer.chars;
                            replacement.getChars(
                                    0,
                                    replacement.length(),
                                    replacementChars,
                                    i);
                            // The buffer position is kept in step with i after each escape.
                            i = buffer.position = replacement.length() + i;
                            continue;
                        }
                        char[] chars1 = (char[]) buffer.chars;
                        chars1[i] = '\\';
                        chars1[i + 1] = (char) flag;
                        i += 2;
                        buffer.position = i;
                        continue;
                    }
                    char[] chars1 = (char[]) buffer.chars;
                    nextPos = i + 1;
                    chars1[i] = next;
                } else {
                    // Characters beyond the flag table are copied unchanged.
                    char[] chars1 = (char[]) buffer.chars;
                    nextPos = i + 1;
                    chars1[i] = next;
                }
                i = nextPos;
            }

            // The closing quote lands after the last rewritten character, and the position moves
            // past it.
            buffer.ensureCapacity(i, 1);
            ((char[]) buffer.chars)[i] = '"';
            buffer.position = i + 1;
            return;
        }

        // Fast path: no escapes were needed, so the quote follows the copied text directly.
        chars[end] = '"';
        buffer.position = end + 1;
    }
}
