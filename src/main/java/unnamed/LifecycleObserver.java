package unnamed;

import androidx.lifecycle.LifecycleEventObserver;

/** androidx.lifecycle.LifecycleEventObserver: told of each event of the lifecycle it observes. */
public interface LifecycleObserver extends LifecycleEventObserver {
}
