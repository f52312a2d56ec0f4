/*
 * Immutable value record for a token: its type, start and end offsets, a rawIndex and a normIndex.
 * It has field-wise equality, hashing and text form.
 */
package unnamed;

public final class TokenInfo {
    public final TokenType type;
    public final int tokenStart;
    public final int tokenEnd;
    public final int rawIndex;
    public final int normIndex;

    public TokenInfo(TokenType type, int tokenStart, int tokenEnd, int rawIndex, int normIndex) {
        this.type = type;
        this.tokenStart = tokenStart;
        this.tokenEnd = tokenEnd;
        this.rawIndex = rawIndex;
        this.normIndex = normIndex;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TokenInfo)) return false;
        TokenInfo o = (TokenInfo) other;
        // type is compared through q62.t and may be null, while the four ints must all match
        // exactly.
        if (!q62.t(this.type, o.type)) return false;
        if (this.tokenStart != o.tokenStart) return false;
        if (this.tokenEnd != o.tokenEnd) return false;
        if (this.rawIndex != o.rawIndex) return false;
        return this.normIndex == o.normIndex;
    }

    public int hashCode() {
        // A null type hashes to 0, then each int is folded in with multiplier 31. For example a
        // null type with fields 1, 2, 3, 4 gives ((1*31+2)*31+3)*31+4 = 31810.
        int hash = (this.type == null) ? 0 : this.type.hashCode();
        hash = hash * 31 + Integer.hashCode(this.tokenStart);
        hash = hash * 31 + Integer.hashCode(this.tokenEnd);
        hash = hash * 31 + Integer.hashCode(this.rawIndex);
        hash = hash * 31 + Integer.hashCode(this.normIndex);
        return hash;
    }

    public String toString() {
        return "TokenInfo(type=" + this.type + ", tokenStart=" + this.tokenStart + ", tokenEnd=" + this.tokenEnd + ", rawIndex=" + this.rawIndex + ", normIndex=" + this.normIndex + ")";
    }
}
