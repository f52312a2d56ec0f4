// A mutable int (kotlin.jvm.internal.Ref.IntRef, which is final and names its field element).
package unnamed;

public final class IntHolder {

    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
