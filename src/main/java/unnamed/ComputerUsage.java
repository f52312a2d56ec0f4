/*
 * Serializable pair of amountMicros and minutes, both required, with field-wise equality and a
 * toString labelled Computer.
 */
package unnamed;

@SerialModel
public final class ComputerUsage {
    public static final ComputerUsageCompanion Companion = new ComputerUsageCompanion();
    public final long amountMicros;
    public final long minutes;

    // Deserialization constructor: bits in i mark which fields were present.
    public ComputerUsage(int i, long amountMicros, long minutes) {
        // Both low bits must be set. For example i = 1 lacks minutes, so reportMissingFields is
        // called and no field is assigned.
        if (3 != (i & 3)) {
            OffsetUtils.reportMissingFields(i, 3, ComputerUsageSerializer.INSTANCE.descriptor());
            throw null;
        }
        this.amountMicros = amountMicros;
        this.minutes = minutes;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComputerUsage)) {
            return false;
        }
        ComputerUsage computerUsage = (ComputerUsage) obj;
        if (this.amountMicros != computerUsage.amountMicros) {
            return false;
        }
        return this.minutes == computerUsage.minutes;
    }

    public int hashCode() {
        // Computed as 31 times the amountMicros hash plus the minutes hash, so objects that are
        // equal on both fields hash alike.
        return Long.hashCode(this.minutes) + (Long.hashCode(this.amountMicros) * 31);
    }

    public String toString() {
        StringBuilder v = new StringBuilder("Computer(amountMicros=");
        v.append(this.amountMicros);
        v.append(", minutes=");
        v.append(this.minutes);
        v.append(")");
        return v.toString();
    }
}
