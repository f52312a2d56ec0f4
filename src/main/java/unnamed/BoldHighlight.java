// A highlight that shows one phrase of a code snippet in bold (the highlighter's BoldHighlight).
package unnamed;

import kotlinx.serialization.MissingFieldException;

public final class BoldHighlight {
    public final TextLocation location;

    public BoldHighlight(TextLocation location) {
        this.location = location;
    }

    /** The deserializer's constructor: bit 0 of seen tells that location was read; it is required. */
    public BoldHighlight(int seen, TextLocation location) {
        if ((seen & 1) == 0) {
            throw new MissingFieldException("location", "dev.snipme.highlights.model.BoldHighlight");
        }
        this.location = location;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof BoldHighlight && java.util.Objects.equals(location, ((BoldHighlight) other).location);
    }

    @Override
    public int hashCode() {
        return location == null ? 0 : location.hashCode();
    }

    @Override
    public String toString() {
        return "BoldHighlight(location=" + location + ")";
    }
}
