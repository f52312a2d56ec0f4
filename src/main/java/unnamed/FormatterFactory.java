// Builds one of the UTC-offset formatters, chosen by selector: 5 ISO (+HH:MM or Z), 6 basic (+HHmmss or Z), 7 four digits (+HHMM).
package unnamed;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

import kotlin.jvm.functions.Function0;

public final class FormatterFactory implements Function0<DateTimeFormatter> {

    public final byte selector;

    public FormatterFactory(byte selector) {
        this.selector = selector;
    }

    @Override
    public DateTimeFormatter invoke() {
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder().parseCaseInsensitive();
        switch (selector) {
            case 5:
                return builder.appendOffsetId().toFormatter();
            case 6:
                return builder.appendOffset("+HHmmss", "Z").toFormatter();
            default:
                return builder.appendOffset("+HHMM", "+0000").toFormatter();
        }
    }
}
