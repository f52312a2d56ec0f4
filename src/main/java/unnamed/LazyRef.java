package unnamed;

import kotlin.Lazy;

/** kotlin.Lazy under another name; LazyValue is the one implementation. */
public interface LazyRef extends Lazy<Object> {
}
