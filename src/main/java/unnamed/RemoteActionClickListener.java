/*
 * Menu click listener that reads the RemoteAction's PendingIntent when its item is clicked and
 * hands it to fd3.I.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction remoteAction;

    public RemoteActionClickListener(RemoteAction remoteAction) {
        this.remoteAction = remoteAction;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem it) {
        PendingIntent actionIntent = this.remoteAction.getActionIntent();
        fd3.I(actionIntent);
        // Returning true tells Android the click was handled, so it is not passed to other
        // handlers.
        return true;
    }
}
