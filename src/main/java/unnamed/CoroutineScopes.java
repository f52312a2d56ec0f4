package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineScope(context): a scope over the context, as kotlinx.coroutines' CoroutineScope() builds it. */
public final class CoroutineScopes {

    public static ScopeHandle create(CoroutineContext context) {
        return new oy(context);
    }
}
