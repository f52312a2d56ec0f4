// A callback of one value (kotlin.jvm.functions.Function1) under the name ValueCallback.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
}
