/*
 * Immutable stream event carrying a version, a turn id and restart data; its serializer builds it
 * through a presence bitmask. The constructor rejects any mask that lacks one of the three low
 * bits. equals compares all three fields. hashCode uses the data's step number in place of the
 * data object.
 */
package unnamed;

@SerializableType
public final class StepRestartedEvent implements StreamEvent {
    public static final StepRestartedEventCompanion Companion = new StepRestartedEventCompanion();
    public final int version;
    public final String turnId;
    public final StepRestartData data;

    public StepRestartedEvent(int seenMask, int version, String turnId, StepRestartData data) {
        // All three properties are required
        if (7 != (seenMask & 7)) {
            // Example: a mask of 0x5 (turnId missing) gives 5 & 7 = 5, not 7, so construction
            // fails. Bits above the low three are ignored, so 0xF passes.
            SerializationChecks.throwMissingFields(seenMask, 7, StepRestartedEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.turnId = turnId;
        this.data = data;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (!(paramObject instanceof StepRestartedEvent)) {
            return false;
        }
        StepRestartedEvent other = (StepRestartedEvent) paramObject;
        if (version != other.version) {
            return false;
        }
        if (!Equality.areEqual(turnId, other.turnId)) {
            return false;
        }
        if (!Equality.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = Integer.hashCode(version) * 31;
        int m = Strings.mixHash(turnId, i, 31);
        // Only data.step enters the hash, so data must be non-null. Events whose data differ
        // elsewhere still hash alike, which stays consistent with equals.
        int n = Integer.hashCode(data.step);
        return m + n;
    }

    @Override
    public String toString() {
        return StringBuilders.begin(version, "StepRestartedEvent(v=", ", turnId=", turnId, ", data=").append(data).append(")").toString();
    }
}
