// A view's attach listener (android's OnAttachStateChangeListener) under the name MultiActionTask casts to.
package unnamed;

import android.view.View;

public interface AttachListener extends View.OnAttachStateChangeListener {
}
