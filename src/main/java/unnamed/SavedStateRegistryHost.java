// Compose's SaveableStateRegistry under the callers' member names (canRestore, consumeRestoredStateForKey, getSavedStateMap, registerSavedStateProvider).
package unnamed;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import kotlin.jvm.functions.Function0;

/**
 * Implementers write only the four methods declared below. Each default SaveableStateRegistry
 * member forwards to one of them, so the registry and the callers' names always agree.
 */
public interface SavedStateRegistryHost extends SaveableStateRegistry {

    boolean canRestore(Object value);

    Object consumeRestoredStateForKey(String key);

    Map getSavedStateMap();

    d60 registerSavedStateProvider(String key, ComposeAction provider);

    @Override
    default boolean canBeSaved(Object value) {
        return canRestore(value);
    }

    @Override
    default Object consumeRestored(String key) {
        return consumeRestoredStateForKey(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    default Map<String, List<Object>> performSave() {
        // The raw Map is returned unchecked, so the implementer's map must hold lists of values
        // under string keys, or callers of performSave fail later.
        return getSavedStateMap();
    }

    @Override
    default SaveableStateRegistry.Entry registerProvider(String key, Function0<?> valueProvider) {
        // A Function0 that is not already a ComposeAction is wrapped in one that calls it on each
        // invoke, so registerSavedStateProvider always receives a ComposeAction.
        ComposeAction provider = valueProvider instanceof ComposeAction ? (ComposeAction) valueProvider : new ComposeAction() {
            @Override
            public Object invoke() {
                return valueProvider.invoke();
            }
        };
        return registerSavedStateProvider(key, provider);
    }
}
