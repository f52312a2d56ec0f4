package unnamed;

import kotlin.jvm.functions.Function1;

/** Merged lambda class; selector 0 formats one byte as two lower-case hex digits. */
public final class HexOptions implements Function1<Byte, CharSequence> {

    private final byte selector;

    public HexOptions(byte selector) {
        this.selector = selector;
    }

    @Override
    public CharSequence invoke(Byte value) {
        return String.format("%02x", value & 0xff);
    }
}
