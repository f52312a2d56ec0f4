// A composition local of options built from its default-value factory: the same concept as CompositionLocalKey.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A CompositionLocalKey under the name ModifierHelper gives its default-options local. */
public class OptionsHolder<T> extends CompositionLocalKey<T> {

    public OptionsHolder(Function0<? extends T> defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
