// The caches a composition view keeps for resources (image vectors, resource ids), and the Window it is shown in.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import androidx.compose.ui.res.ImageVectorCache;
import androidx.compose.ui.res.ResourceIdCache;
import androidx.compose.ui.window.DialogWindowProvider;
import java.util.WeakHashMap;

public final class ComposeViewContext {

    private static final WeakHashMap<View, ComposeViewContext> CONTEXTS = new WeakHashMap<>();

    public final ImageVectorCache imageVectorCache = new ImageVectorCache();
    public final ResourceIdCache resourceIdCache = new ResourceIdCache();

    private ComposeViewContext() {
    }

    /** The view's context, made on first use and kept while the view lives. */
    public static ComposeViewContext of(View view) {
        synchronized (CONTEXTS) {
            ComposeViewContext context = CONTEXTS.get(view);
            if (context == null) {
                context = new ComposeViewContext();
                CONTEXTS.put(view, context);
            }
            return context;
        }
    }

    /** The window of the dialog the view is in, else of its activity; null when it has neither. */
    public static Window windowOf(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof DialogWindowProvider) {
                return ((DialogWindowProvider) parent).getWindow();
            }
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
