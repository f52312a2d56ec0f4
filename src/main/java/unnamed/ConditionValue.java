// A state's entry as a ConditionCheck reads it: holder.value is the value compared.
package unnamed;

public class ConditionValue {
    public final Holder holder;

    public ConditionValue(Holder holder) {
        this.holder = holder;
    }

    /** The box of the compared value. */
    public static class Holder {
        public final Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }
}
