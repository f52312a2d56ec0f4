// A composable lambda with one receiver scope (scope, composer, changed), as slot contents are.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposableContent extends Function3<Object, Object, Object, Object> {
}
