// A restart group's scope under the name RememberObserver: a RestartScope.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public class RememberObserver extends RestartScope {

    public RememberObserver(ScopeUpdateScope scope) {
        super(scope);
    }
}
