// Selects the item at an index.
package unnamed;

public interface ItemSelector {

    void selectIndex(int index);
}
