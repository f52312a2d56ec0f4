// Coroutine context keys under a static holder's name.
package unnamed;

import androidx.compose.ui.platform.InfiniteAnimationPolicy;
import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {

    /** InfiniteAnimationPolicy.Key. */
    public static final CoroutineContext.Key<InfiniteAnimationPolicy> animationPolicy = InfiniteAnimationPolicy.Key;
}
