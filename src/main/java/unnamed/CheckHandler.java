// The drawer's "Check for updates" host (selector 2): an update check's outcome becomes a message for the user.
package unnamed;

import android.content.res.Resources;

import com.zalsano.app.plus.R;

public final class CheckHandler implements UpdateHost {

    public final ValueCallback showMessage;
    public final Resources resources;
    public final byte selector;

    public CheckHandler(ValueCallback showMessage, Resources resources, byte selector) {
        this.showMessage = showMessage;
        this.resources = resources;
        this.selector = selector;
    }

    /**
     * Only a failed check has a message of its own: the permission dialog and the installer speak
     * for the other outcomes, and the app has no text for "up to date".
     */
    @Override
    public void onUpdateResult(Object outcome) {
        if (outcome == UpdateUnavailable.INSTANCE) {
            showMessage.invoke(resources.getString(R.string.action_failed));
        }
    }
}
