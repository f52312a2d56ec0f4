/*
 * Holds one string, modelChoice, for serialization. Equality, hash and text form are all based on
 * that field alone.
 */
package unnamed;

@SerializableType
public final class ChoiceRequest {
    public static final ChoiceRequestCompanion Companion = new ChoiceRequestCompanion();
    public final String modelChoice;

    public ChoiceRequest(String modelChoice, int seenFields) {
        // Bit 0 of seenFields marks modelChoice as decoded. For example, seenFields 0 fails with a
        // missing-field error, while 1 or 3 passes.
        if (1 != (seenFields & 1)) {
            OffsetUtils.throwMissingFields(seenFields, 1, ChoiceRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.modelChoice = modelChoice;
    }

    /**
     * Direct constructor that skips the seen-fields check.
     */
    public ChoiceRequest(String modelChoice) {
        this.modelChoice = modelChoice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChoiceRequest)) {
            return false;
        }
        ChoiceRequest other = (ChoiceRequest) obj;
        if (!Equality.areEqual(this.modelChoice, other.modelChoice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.modelChoice.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("ChoiceRequest(modelChoice=", this.modelChoice, ")");
    }
}
