/*
 * Immutable serializable record that describes a file by id, media type, name, path and size.
 * Equality, hashing and toString all cover the same five fields. The constructor shown is the one
 * the serializer uses, and it insists that every field was decoded.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class FileInfo implements RawPart {
    public static final FileInfoCompanion Companion = new FileInfoCompanion();
    public final String fileId;
    public final String mediaType;
    public final String name;
    public final String path;
    public final long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo fileInfo = (FileInfo) obj;
        if (!FlowUtils.equal(this.fileId, fileInfo.fileId) || !FlowUtils.equal(this.mediaType, fileInfo.mediaType) || !FlowUtils.equal(this.name, fileInfo.name) || !FlowUtils.equal(this.path, fileInfo.path)) {
            return false;
        }
        if (this.size == fileInfo.size) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash chains fileId, mediaType, name and path through combineHash with factor 31 and
        // then adds the hash of size, so it covers the same fields that equals compares.
        return Long.hashCode(this.size) + StringFormatter.combineHash(this.path, StringFormatter.combineHash(this.name, StringFormatter.combineHash(this.mediaType, this.fileId.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The output starts with "File(" rather than the class name.
        StringBuilder sb = StringBuilders.start("File(fileId=", this.fileId, ", mediaType=", this.mediaType, ", name=");
        StringBuilders.append(sb, this.name, ", path=", this.path, ", size=");
        return StringBuilders.finish(sb, this.size, ")");
    }

    /**
     * i is the mask of decoded fields, one bit per field, and 31 sets the five low bits. A mask
     * such as 15, where size is missing, fails the check, and throwMissingFields reports the gap
     * against the serializer's descriptor.
     */
    public FileInfo(int i, String str, String str2, String str3, String str4, long j) {
        if (31 != (i & 31)) {
            OffsetUtils.throwMissingFields(i, 31, FileInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fileId = str;
        this.mediaType = str2;
        this.name = str3;
        this.path = str4;
        this.size = j;
    }
}
