/*
 * Menu item click handler with two kinds. Kind 0 runs an ActionItem's model against a text
 * toolbar, and any other kind launches a text classification's intent. Both report the click as
 * handled.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final Object context;
    public final Object payload;
    public final byte kind;

    public MenuClickListener(Object context, Object payload, byte kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0: {
                ActionItem action = (ActionItem) context;
                TextActionMenuBuilder menuPaneState = (TextActionMenuBuilder) payload;
                action.model.perform(menuPaneState.textToolbar);
                return true;
            }
            default: {
                Context ctx = (Context) context;
                TextClassification classification = (TextClassification) payload;
                CharSequence cs = classification.getText();
                // The request code is the classified text's hashCode, or 0 when there is no text,
                // so it varies with the text.
                int requestCode = cs != null ? cs.hashCode() : 0;
                PendingIntent pendingIntent = PendingIntent.getActivity(ctx, requestCode, classification.getIntent(), 201326592);
                ActivityLauncher.launch(pendingIntent);
                return true;
            }
        }
    }
}
