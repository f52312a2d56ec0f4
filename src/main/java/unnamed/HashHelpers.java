// R8 outline of a data class's hashCode step for an int field.
package unnamed;

public final class HashHelpers {

    private HashHelpers() {
    }

    /** (hash + value's hash) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
