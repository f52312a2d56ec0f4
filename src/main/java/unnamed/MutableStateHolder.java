// A mutable cell that holds one value (a captured var of a lambda), read and set as the field value.
package unnamed;

public final class MutableStateHolder {

    public Object value;
}
