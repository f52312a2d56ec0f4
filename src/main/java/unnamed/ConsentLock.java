// R8 merged two small classes here: a coroutine-context key (built with its class tag) and the
// context-bound store an AppStateHolder keeps (built with the app's Context).
package unnamed;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;

public final class ConsentLock implements CoroutineContext.Key {
    /** R8's class tag of a key (20: ContextKeyElement's); 0 for a store. */
    public final byte kind;
    /** The application context a store reads and writes through; null for a key. */
    public final Context context;

    public ConsentLock(byte kind) {
        this.kind = kind;
        this.context = null;
    }

    public ConsentLock(Context context) {
        this.kind = 0;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
