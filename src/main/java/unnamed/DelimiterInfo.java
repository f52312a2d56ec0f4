/*
 * Records one run of delimiter characters: its token type, start position, length, marker
 * character, whether it may open or close a span, and the index of a partner closer. Only canOpen,
 * canClose and closerIndex can change after construction. equals, hashCode and toString all read
 * those three fields, so their results change whenever the fields are updated.
 */
package unnamed;

public final class DelimiterInfo {
    public final TokenType tokenType;
    public final int position;
    public final int length;
    public boolean canOpen;
    public boolean canClose;
    public final char marker;
    /**
     * Set to -1 by the constructor; nothing in this class assigns any other value.
     */
    public int closerIndex;

    public DelimiterInfo(TokenType tokenType, int position, int length, boolean canOpen, boolean canClose, char marker) {
        // Throws NullPointerException for a null token type before any field is assigned, so
        // tokenType is never null afterwards and hashCode can call it without a check.
        tokenType.getClass();
        this.tokenType = tokenType;
        this.position = position;
        this.length = length;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.marker = marker;
        this.closerIndex = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DelimiterInfo) {
                DelimiterInfo info = (DelimiterInfo) other;
                // Token types are compared by reference, not with equals.
                if (this.tokenType != info.tokenType) {
                    return false;
                }
                // Every remaining field must also match, the mutable ones included.
                if (this.position == info.position && this.length == info.length && this.canOpen == info.canOpen
                        && this.canClose == info.canClose && this.marker == info.marker && this.closerIndex == info.closerIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds tokenType, position, length, canOpen, canClose, marker and closerIndex into one
        // value, passing 31 as the multiplier at each step. These are the same fields equals
        // compares, so equal instances get equal hashes.
        int tokenHash = this.tokenType.hashCode();
        return Integer.hashCode(this.closerIndex) + (((Character.hashCode(this.marker) + CommonHelpers.hashBoolean(CommonHelpers.hashBoolean(HashHelpers.hashInt(this.length, HashHelpers.hashInt(this.position, tokenHash * 31, 31), 31), 31, this.canOpen), 31, this.canClose)) * 31));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Info(tokenType=");
        builder.append(this.tokenType);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", length=");
        builder.append(this.length);
        builder.append(", canOpen=");
        builder.append(this.canOpen);
        builder.append(", canClose=");
        builder.append(this.canClose);
        builder.append(", marker=");
        builder.append(this.marker);
        builder.append(", closerIndex=");
        // Example result: Info(tokenType=T, position=4, length=2, canOpen=true, canClose=false,
        // marker=*, closerIndex=-1). The helper receives the closer index and the closing
        // parenthesis.
        return CommonHelpers.closeBuilder(builder, this.closerIndex, ')');
    }
}
