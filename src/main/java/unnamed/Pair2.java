/*
 * Holds two final values, compares both components with FlowUtils.areEqual and prints them as
 * (first, second).
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Pair2) {
            Pair2 pair2 = (Pair2) obj;
            return FlowUtils.areEqual(this.first, pair2.first) && FlowUtils.areEqual(this.second, pair2.second);
        }
        return false;
    }

    public final int hashCode() {
        Object first = this.first;
        int secondHash = 0;
        // A null component hashes as 0. The result is 31 times the first hash plus the second
        // hash, so hashes 1 and 2 give 33.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return hashCode + secondHash;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
