// An index boxed for TaggedCallback, which selects it on an ItemSelector.
package unnamed;

public final class IndexValue {
    public final int value;

    public IndexValue(int value) {
        this.value = value;
    }
}
