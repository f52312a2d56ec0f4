// A text toolbar entry from the text classifier: one of the classification's actions (actionIndex >= 0),
// or the classification's own label (actionIndex < 0), with its icon.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public final class TextClassifierItem extends TextActionItem {
    public final TextClassification classification;
    public final int actionIndex;
    public final Drawable icon;

    public TextClassifierItem(Object id, TextClassification classification, int actionIndex, Drawable icon) {
        super(id);
        this.classification = classification;
        this.actionIndex = actionIndex;
        this.icon = icon;
    }
}
