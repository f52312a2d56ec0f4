// Encoded sizes of protocol-buffer varints, tags and strings.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class WireSizes {

    private WireSizes() {
    }

    /**
     * The field number is shifted left three bits, leaving the low bits zero: field 16 gives 128,
     * which takes two bytes.
     */
    public static int tagSize(int fieldNumber) {
        return uInt32Size(fieldNumber << 3);
    }

    /**
     * Each 7 bits of value take one byte, and a negative int has its top bit set, so it falls
     * through to 5.
     */
    public static int uInt32Size(int value) {
        if ((value & ~0x7F) == 0) return 1;
        if ((value & ~0x3FFF) == 0) return 2;
        if ((value & ~0x1FFFFF) == 0) return 3;
        if ((value & ~0xFFFFFFF) == 0) return 4;
        return 5;
    }

    /**
     * The unsigned shift lets negative values end: -1 takes 10 bytes.
     */
    public static int uInt64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /**
     * The length prefix counts UTF-8 bytes, not chars: "é" is 2 bytes, so 3 in all.
     */
    public static int stringSize(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return uInt32Size(length) + length;
    }
}
