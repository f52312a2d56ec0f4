// A provided composition-local value: i is the value.
package unnamed;

public class oi3 {

    public final Object i;

    public oi3(Object value) {
        this.i = value;
    }
}
