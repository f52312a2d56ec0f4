// The lazy list's item keys by index, taken from the layout info and the items (MultiActionTask case 14).
package unnamed;

public final class KeyIndexMap {
    public final LayoutInfo layoutInfo;
    public final ItemProvider itemProvider;

    public KeyIndexMap(LayoutInfo layoutInfo, ItemProvider itemProvider) {
        this.layoutInfo = layoutInfo;
        this.itemProvider = itemProvider;
    }
}
