// A view's pooling-container listeners: removal hands on to androidx PoolingContainer (MultiActionTask's default case).
package unnamed;

import android.view.View;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

/**
 * Each holder is bound to one view, and its listeners field removes pooling-container listeners
 * from that view.
 */
public final class PoolingListeners {
    public final Listeners listeners;

    private PoolingListeners(View view) {
        this.listeners = new Listeners(view);
    }

    /**
     * Each call builds a new holder; nothing is cached per view.
     */
    public static PoolingListeners listenerHolder(View view) {
        return new PoolingListeners(view);
    }

    public static final class Listeners {
        private final View view;

        Listeners(View view) {
            this.view = view;
        }

        /**
         * Always returns true, whether or not the listener was registered on the view.
         */
        public boolean remove(PoolingContainerListener listener) {
            PoolingContainer.removePoolingContainerListener(view, listener);
            return true;
        }
    }
}
