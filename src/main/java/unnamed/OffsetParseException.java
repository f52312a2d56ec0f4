// A UTC offset text that does not parse (its cause is the DateTimeException).
package unnamed;

public final class OffsetParseException extends IllegalArgumentException {

    public OffsetParseException(Throwable cause) {
        super(cause);
    }
}
