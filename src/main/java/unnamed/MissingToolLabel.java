/*
 * Value class holding one required tool string, with equality, hashing and text form all based on
 * that string.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class MissingToolLabel {
    public static final ToolLabelCompanion Companion = new ToolLabelCompanion();
    public final String tool;

    /**
     * Deserialization constructor. Bit 1 of flags must be set to show that tool was decoded;
     * otherwise throwMissingField reports the missing field against the serializer descriptor. The
     * throw null runs only if that call returns.
     */
    public MissingToolLabel(String tool, int flags) {
        if (1 != (flags & 1)) {
            OffsetUtils.throwMissingField(flags, 1, MissingToolLabelSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tool = tool;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissingToolLabel)) {
            return false;
        }
        MissingToolLabel other = (MissingToolLabel) o;
        if (!Equality.areEqual(tool, other.tool)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return tool.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("MissingToolLabel(tool=", tool, ")");
    }

    public MissingToolLabel(String tool) {
        // Explicit null check, so a null tool fails before it is stored.
        tool.getClass();
        this.tool = tool;
    }
}
