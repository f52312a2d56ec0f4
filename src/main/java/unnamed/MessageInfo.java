/*
 * Keeps a schema, an encoded string and an object array, and decodes a flags integer from the
 * string's leading chars. getSyntax maps flags to a number: bit 0 set gives 1, otherwise bit 2 set
 * gives 3, otherwise 2. For example, flags 5 has both bits set and yields 1.
 */
package unnamed;

public final class MessageInfo {
    public final ProtoMessage schema;
    public final String encodedString;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(ProtoMessage schema, String encodedString, Object[] objects) {
        this.schema = schema;
        this.encodedString = encodedString;
        this.objects = objects;
        int position = 0;
        char first = this.encodedString.charAt(position++);
        if (first < '\ud800') {
            this.flags = first;
        } else {
            // The flags are spread over chars carrying 13 bits each; a char below 0xd800 is the last one.
            int result = first & 0x1fff;
            // Example: a first char of 0xe001 keeps 1, then 0x0002 adds 2 << 13, giving 16385. If
            // the string ends before a char below 0xd800 appears, charAt throws.
            for (int shift = 13; ; shift += 13) {
                final char c = this.encodedString.charAt(position++);
                if (c >= 0xd800) {
                    result |= (c & 0x1fff) << shift;
                } else {
                    result |= c << shift;
                    break;
                }
            }
            this.flags = result;
        }
    }

    public final int getSyntax() {
        if ((flags & 1) != 0) {
            return 1;
        }
        if ((flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
