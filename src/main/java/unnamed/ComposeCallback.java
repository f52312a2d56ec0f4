// Merged function: kind 12 is a top bar title's alpha, always fully opaque (no scroll behaviour fades it).
package unnamed;

public final class ComposeCallback implements ComposeAction {
    public final byte kind;

    public ComposeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return 1.0f;
    }
}
