// Defaults of encoded fields: VALUE is the value a field without one takes.
package unnamed;

public final class FieldDefaults {

    public static final int VALUE = 0;

    private FieldDefaults() {
    }
}
