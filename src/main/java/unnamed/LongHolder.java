// A mutable long (kotlin.jvm.internal.Ref.LongRef, which is final and names its field element).
package unnamed;

public final class LongHolder {

    public long value;

    public LongHolder() {
    }

    public LongHolder(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
