// A restart group's scope under the name k44 (what ip1.u() gives): its body is the field d.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public class k44 extends RecomposeScope {

    /** The body that recomposes the group, as R8 named the field. */
    public Object d;

    public k44(ScopeUpdateScope scope) {
        super(scope);
    }

    @Override
    protected Object body() {
        return d != null ? d : super.body();
    }
}
