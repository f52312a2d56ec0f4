package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under another name (a plain one-argument function, not a suspend one). */
public interface SuspendFunction extends Function1 {
}
