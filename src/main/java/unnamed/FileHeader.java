/*
 * Holds a fixed 24-byte binary header and reads it from, or writes it to, a file. The header is
 * two ints followed by two longs, in the big-endian layout that DataOutputStream produces.
 * Equality and hashing cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int version;
    public final int flags;
    public final long size;
    public final long timestamp;

    public FileHeader(int version, int flags, long size, long timestamp) {
        this.version = version;
        this.flags = flags;
        this.size = size;
        this.timestamp = timestamp;
    }

    /**
     * Reads the fields in the same order write emits them. A file shorter than 24 bytes makes
     * readInt or readLong throw EOFException.
     */
    public static FileHeader read(File file) throws IOException {
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            return new FileHeader(stream.readInt(), stream.readInt(), stream.readLong(), stream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        file.delete();
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeInt(version);
            stream.writeInt(flags);
            stream.writeLong(size);
            stream.writeLong(timestamp);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o instanceof FileHeader) {
            FileHeader other = (FileHeader) o;
            if (flags == other.flags && size == other.size && version == other.version && timestamp == other.timestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so the hash stays consistent with
        // equality.
        return Objects.hash(flags, size, version, timestamp);
    }
}
