/*
 * Wraps one string value. Equality and hash come only from that string, and toString prints it.
 * equals has no identity shortcut, and value must be non-null because equals and hashCode call its
 * methods.
 */
package unnamed;

public final class StringAnnotation implements Annotation2 {

    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StringAnnotation)) {
            return false;
        }
        StringAnnotation that = (StringAnnotation) other;
        if (!this.value.equals(that.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringAnnotation(value=" + this.value + ")";
    }
}
