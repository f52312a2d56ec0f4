/*
 * Builds once, at class load, a shared size calculator for a string and a message field type, with
 * ValueMessage's default instance as the default value.
 */
package unnamed;

public abstract class MessageDescriptors {
    public static final FieldSizeCalculator descriptor;

    static {
        FieldSizeCalculator calculator = new FieldSizeCalculator(WireFieldType.STRING, WireFieldType.MESSAGE, ValueMessage.getDefaultInstance());
        descriptor = calculator;
    }
}
