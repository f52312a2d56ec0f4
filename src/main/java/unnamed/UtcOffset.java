// A UTC offset (the shape of kotlinx-datetime's UtcOffset): a java.time.ZoneOffset, as ZoneOffsetFormats.parseOffset returns it.
package unnamed;

import java.time.ZoneOffset;

public final class UtcOffset {

    public final ZoneOffset zoneOffset;

    public UtcOffset(ZoneOffset zoneOffset) {
        this.zoneOffset = zoneOffset;
    }

    public int getTotalSeconds() {
        return zoneOffset.getTotalSeconds();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UtcOffset && zoneOffset.equals(((UtcOffset) other).zoneOffset);
    }

    @Override
    public int hashCode() {
        return zoneOffset.hashCode();
    }

    @Override
    public String toString() {
        return zoneOffset.toString();
    }
}
