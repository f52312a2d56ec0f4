// The items of the floating text toolbar's menu, in order (actions, classifier entries and separators).
package unnamed;

import java.util.List;

public final class TextActionModel {
    public final List<TextActionItem> items;

    public TextActionModel(List<TextActionItem> items) {
        this.items = items;
    }
}
