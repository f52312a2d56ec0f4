/*
 * Serializable key value wrapping a single projectId string, with equality, hashing and text form
 * all based on that field alone.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class MemoryKey implements KeyedEntity
{
    public static final MemoryKeyCompanion Companion = new MemoryKeyCompanion();
    public final String projectId;

    // Deserialization constructor: bit 0 of seenMask marks projectId as present
    public MemoryKey(final String projectId, final int seenMask) {
        // If bit 0 is clear, e.g. seenMask 2, the missing-field helper is called before projectId
        // is stored; the throw null after it would raise a NullPointerException should the helper
        // return.
        if (1 != (seenMask & 1)) {
            OffsetUtils.throwMissingFieldException(seenMask, 1, MemoryKeySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.projectId = projectId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemoryKey)) {
            return false;
        }
        final MemoryKey memoryKey = (MemoryKey)o;
        return Equality.areEqual(this.projectId, memoryKey.projectId);
    }

    @Override
    public final int hashCode() {
        final String projectId = this.projectId;
        int hashCode;
        // A null projectId hashes to 0 instead of throwing.
        if (projectId == null) {
            hashCode = 0;
        }
        else {
            hashCode = projectId.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        return Strings.concat("MemoryKey(projectId=", this.projectId, ")");
    }

    public MemoryKey(final String projectId) {
        this.projectId = projectId;
    }
}
