// The scope that endRestartGroup() gives back: the body that recomposes the group is set on it.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The real ScopeUpdateScope of a restart group. The callers set the group's body as a field
 * ({@link #block}) after endRestartGroup(); the real scope is given a body at once that runs the
 * field's function, with the runtime's composer handed on as a Composer (see Composer.of).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RestartScope {

    /** The body that recomposes the group: a Function2 of (composer, changed flags). */
    public Object block;

    public RestartScope(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            Object body = body();
            if (body != null) {
                ((Function2) body).invoke(Composer.of(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    /** The body set by the caller. */
    protected Object body() {
        return block;
    }
}
