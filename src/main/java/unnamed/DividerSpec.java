// A divider line's colour (packed), as the divider's content lambda receives it.
package unnamed;

public final class DividerSpec {
    public final long tint;

    public DividerSpec(long tint) {
        this.tint = tint;
    }
}
