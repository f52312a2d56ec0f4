/*
 * Holds app-level state: an observable loading flag that starts false and that isLoading reads, a
 * progress state and a callback that start unset, and a ConsentLock built from the given Context.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

public final class AppStateHolder implements StateHolder {
  public final MutableState loading;
  public Callback callback;
  public MutableState progress;
  public final ConsentLock storage;

  public final boolean isLoading() {
    return ((Boolean)this.loading.getValue()).booleanValue();
  }

  public AppStateHolder(Context context) {
    super();
    this.loading = RuntimeHelpers.mutableStateOf(false);
    this.storage = new ConsentLock(context);
  }
}
