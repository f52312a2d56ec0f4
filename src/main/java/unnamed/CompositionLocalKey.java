// A composition local built from its default-value factory: the runtime's ProvidableCompositionLocal.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

/**
 * A ProvidableCompositionLocal whose value is read from the factory until a provider gives one.
 * It provides as staticCompositionLocalOf's locals do: a new value recomposes the whole subtree.
 */
public class CompositionLocalKey<T> extends ProvidableCompositionLocal<T> {
    /** R8's class tag of the local; every kind behaves alike here. */
    public final byte kind;

    public CompositionLocalKey(Function0<? extends T> defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }

    @Override
    public ProvidedValue<T> defaultProvidedValue$runtime_release(T value) {
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}
