/*
 * Deserialized event carrying a version number, a turn id and a FilePublishedPayload. It is
 * checked at construction for complete input and compared by value.
 */
package unnamed;

@rl4
public final class FilePublishedEvent implements TurnEvent {
    public final int v;
    public final String turnId;
    public final FilePublishedPayload data;

    public FilePublishedEvent(int seenFields, int v, String turnId, FilePublishedPayload data) {
        // all three fields are required
        if (7 != (seenFields & 7)) {
            OffsetUtils.throwMissingFields(seenFields, 7, FilePublishedSerializer.INSTANCE.getDescriptor());
            // If the helper returns, throw null raises a NullPointerException, so no instance is
            // built with fields absent.
            throw null;
        }
        this.v = v;
        this.turnId = turnId;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilePublishedEvent)) return false;
        FilePublishedEvent other = (FilePublishedEvent) o;
        if (this.v != other.v) return false;
        if (!FlowUtils.equal(this.turnId, other.turnId)) return false;
        if (!FlowUtils.equal(this.data, other.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.v);
        // turnId and data are dereferenced directly, so both must be non-null for hashCode to
        // succeed.
        result = 31 * result + this.turnId.hashCode();
        result = 31 * result + this.data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FilePublishedEvent(");
        sb.append("v=").append(this.v);
        sb.append(", turnId=").append(this.turnId);
        sb.append(", data=").append(this.data);
        sb.append(")");
        return sb.toString();
    }

    public static final Companion Companion = new Companion();
}
