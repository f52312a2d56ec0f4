/*
 * Holds one shared composition-local key, DEFAULT_SPEC, created once at class initialisation from
 * a ValueFactory of kind 1.
 */
package unnamed;

public abstract class ButtonSpecs {
    public static final CompositionLocalKey DEFAULT_SPEC;

    static {
        ValueFactory factory = new ValueFactory((byte) 1);
        DEFAULT_SPEC = new CompositionLocalKey((ValueFactory) factory, (byte) 1);
    }
}
