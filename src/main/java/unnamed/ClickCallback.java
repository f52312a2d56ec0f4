// Merged lambda class; selector 1 is ToggleSection's text-change callback: hands the new text on to the caller's.
package unnamed;

public final class ClickCallback implements SuspendFunction {
    private final SuspendFunction onChange;
    private final byte selector;

    public ClickCallback(SuspendFunction onChange, byte selector) {
        this.onChange = onChange;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object text) {
        return onChange.invoke(text);
    }
}
