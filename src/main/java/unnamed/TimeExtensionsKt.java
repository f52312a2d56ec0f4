package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** kotlin.time.DurationKt.toDuration: a Duration, as its raw long, of value units. */
public final class TimeExtensionsKt {

    public static long toDuration(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
