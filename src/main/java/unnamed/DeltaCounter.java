/*
 * Holds one mutable count with value equality: two counters are equal exactly when their counts
 * match, and toString prints e.g. DeltaCounter(count=3).
 */
package unnamed;

public final class DeltaCounter {
    /**
     * equals and hashCode both follow this field, so changing it changes both.
     */
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) o;
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return Strings.concatInt("DeltaCounter(count=", count, ")");
    }
}
