// What the lazy list measures with: its state, items, content factory and key index map (MultiActionTask case 14).
package unnamed;

public final class LayoutMeasureScope {
    public final ListLayoutState state;
    public final ItemProvider itemProvider;
    public final ItemContentFactory contentFactory;
    public final KeyIndexMap keyIndexMap;

    public LayoutMeasureScope(ListLayoutState state, ItemProvider itemProvider, ItemContentFactory contentFactory, KeyIndexMap keyIndexMap) {
        this.state = state;
        this.itemProvider = itemProvider;
        this.contentFactory = contentFactory;
        this.keyIndexMap = keyIndexMap;
    }
}
