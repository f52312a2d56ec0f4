/*
 * Holds three LazyValue formatter holders created in the static initializer, and parses offset
 * text into a UtcOffset with a DateTimeFormatter the caller supplies.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class ZoneOffsetFormats {
    public static final LazyHolder isoOffsetFormatter;
    public static final LazyHolder basicOffsetFormatter;
    public static final LazyHolder extendedOffsetFormatter;

    static {
        FormatterFactory dtFormatter1 = new FormatterFactory((byte) 5);
        isoOffsetFormatter = new LazyValue(dtFormatter1);
        FormatterFactory dtFormatter2 = new FormatterFactory((byte) 6);
        basicOffsetFormatter = new LazyValue(dtFormatter2);
        FormatterFactory dtFormatter3 = new FormatterFactory((byte) 7);
        extendedOffsetFormatter = new LazyValue(dtFormatter3);
    }

    public static final UtcOffset parseOffset(String s, DateTimeFormatter formatter) {
        try {
            // Only DateTimeException, which includes DateTimeParseException, is wrapped in
            // OffsetParseException with the original as cause. Other exceptions, such as a
            // NullPointerException for null text, propagate unchanged.
            ZoneOffset offset = (ZoneOffset) formatter.parse(s, new ZoneOffsetQuery());
            return new UtcOffset(offset);
        } catch (DateTimeException cause) {
            throw new OffsetParseException(cause);
        }
    }
}
