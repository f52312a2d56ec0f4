// kotlin.jvm.functions.Function3 under another name (a composable body with a receiver: receiver, composer, changed).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface SuspendFunction3 extends Function3<Object, Object, Object, Object> {
}
