// A restart group's scope under the name RecomposeScope: its body is the field updateBlock.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public class RecomposeScope extends RememberObserver {

    /** The body that recomposes the group. */
    public Object updateBlock;

    public RecomposeScope(ScopeUpdateScope scope) {
        super(scope);
    }

    @Override
    protected Object body() {
        return updateBlock != null ? updateBlock : block;
    }
}
