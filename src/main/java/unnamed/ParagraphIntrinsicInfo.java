/*
 * Value holder tying a paragraph's intrinsics object to its start and end indices, with
 * value-style equals, hashCode and toString.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final ua intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(ua intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParagraphIntrinsicInfo)) return false;
        ParagraphIntrinsicInfo other = (ParagraphIntrinsicInfo) o;
        // intrinsics is compared by reference, so two separately built objects make the records
        // unequal even if they look alike; hashing the same instance stays consistent with this.
        if (this.intrinsics != other.intrinsics) return false;
        if (this.startIndex != other.startIndex) return false;
        if (this.endIndex != other.endIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = intrinsics.hashCode();
        result = 31 * result + Integer.hashCode(startIndex);
        result = 31 * result + Integer.hashCode(endIndex);
        return result;
    }

    @Override
    public String toString() {
        // Output looks like ParagraphIntrinsicInfo(intrinsics=..., startIndex=0, endIndex=12).
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(")");
        return sb.toString();
    }
}
