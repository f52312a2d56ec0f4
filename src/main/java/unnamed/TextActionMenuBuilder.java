/*
 * Fills an Android Menu from the TextActionModel supplied by actionModelProvider, and returns
 * false without touching the menu when no model is available. Each action item becomes a menu
 * entry wired to a MenuClickListener. Each text classifier item becomes a textAssist entry that
 * uses either the classification's own label or one of its RemoteActions. Group and order numbers
 * come from two counters advanced by separators and by added entries.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;

public final class TextActionMenuBuilder {
    public final ChannelCloseable textToolbar;
    public final ActionsSupplier actionModelProvider;
    public final ActionsSupplier classifierProvider;
    public final View view;

    public TextActionMenuBuilder(ChannelCloseable textToolbar, ActionsSupplier actionModelProvider, ActionsSupplier classifierProvider, View view) {
        this.textToolbar = textToolbar;
        this.actionModelProvider = actionModelProvider;
        this.classifierProvider = classifierProvider;
        this.view = view;
    }

   public final boolean populateMenu(Menu menu) {
        TextActionModel textActionModel = (TextActionModel) this.actionModelProvider.get();
        if (Equality.areEqual(textActionModel, null)) {
            return false;
        }
        menu.clear();
        List items = textActionModel.items;
        int size = items.size();
        // Both counters start at 1; groupId grows only at separators and menuItemId only after an
        // entry is added, so items cut, separator, copy get group 1 order 1 and then group 2 order
        // 2.
        int groupId = 1;
        int menuItemId = 1;
        for (int i = 0; i < size; i++) {
            TextActionItem actionItem = (TextActionItem) items.get(i);
            if (actionItem instanceof ActionItem) {
                Object actionId = actionItem.id;
                // Standard actions reuse the platform ids for cut, copy, paste, select all and
                // autofill; any other id falls back to the current order number.
                int itemId = Equality.areEqual(actionId, Equality.CUT) ? android.R.id.cut : Equality.areEqual(actionId, Equality.COPY) ? android.R.id.copy : Equality.areEqual(actionId, Equality.PASTE) ? android.R.id.paste : Equality.areEqual(actionId, Equality.SELECT_ALL) ? android.R.id.selectAll : Equality.areEqual(actionId, Equality.AUTOFILL) ? android.R.id.autofill : menuItemId;
                ActionItem menuAction = (ActionItem) actionItem;
                MenuItem item = menu.add(groupId, itemId, menuItemId, menuAction.title);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so these entries always show as actions.
                item.setShowAsAction(2);
                item.setOnMenuItemClickListener(new MenuClickListener(menuAction, this, (byte) 0));
            } else if (actionItem instanceof TextClassifierItem) {
                Context context = this.view.getContext();
                TextClassifierItem classifier = (TextClassifierItem) actionItem;
                TextClassification textClassification = classifier.classification;
                int index = classifier.actionIndex;
                Drawable drawable = classifier.icon;
                // A negative actionIndex uses the label of the whole classification. Otherwise the
                // index picks a RemoteAction, and get throws IndexOutOfBoundsException if the
                // index is past the end of the list.
                if (index < 0) {
                    MenuItem item = menu.add(android.R.id.textAssist, android.R.id.textAssist, menuItemId, textClassification.getLabel());
                    item.setShowAsAction(2);
                    item.setIcon(drawable);
                    item.setOnMenuItemClickListener(new MenuClickListener(context, textClassification, (byte)1));
                } else {
                    boolean isPrimaryAction = index == 0;
                    RemoteAction action = textClassification.getActions().get(index);
                    // Only index 0 keeps the textAssist item id and always shows as an action;
                    // later actions get id 0 and show-as-action 0, which means never.
                    MenuItem item = menu.add(android.R.id.textAssist, isPrimaryAction ? android.R.id.textAssist : 0, menuItemId, action.getTitle());
                    item.setShowAsAction(isPrimaryAction ? 2 : 0);
                    if (drawable != null) item.setIcon(drawable);
                    item.setOnMenuItemClickListener(new RemoteActionClickListener(action));
                }
            } else {
                // Separators start a new group; other items take no menu position.
                if (actionItem instanceof ActionSeparator) {
                    groupId++;
                }
                continue;
            }

            menuItemId++;
        }
        return true;
    }
}
