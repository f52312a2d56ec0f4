// A matcher used in a state it does not support (R8 name ir2).
package unnamed;

public final class ir2 extends IllegalStateException {

    public ir2(String message) {
        super(message);
    }
}
