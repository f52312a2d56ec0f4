package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.ResultKt;
import kotlin.reflect.KClass;

/**
 * R8-merged static holder: K is kotlin.ResultKt.throwOnFailure; S is lifecycle-viewmodel-compose's
 * viewModel(): the store owner's view model of that class, made by the factory given or the owner's own.
 */
public final class id3 {

    private id3() {
    }

    public static void K(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static ViewModel S(KClass modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        ViewModelProvider provider;
        if (factory != null) {
            provider = ViewModelProvider.create(owner.getViewModelStore(), factory, extras);
        } else if (owner instanceof HasDefaultViewModelProviderFactory) {
            provider = ViewModelProvider.create(owner.getViewModelStore(),
                    ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory(), extras);
        } else {
            provider = new ViewModelProvider(owner);
        }
        return key != null ? provider.get(key, modelClass) : provider.get(modelClass);
    }

    /** DisposableEffect keyed on the effect itself (the app root's remembered per-client effect). */
    public static void I(kotlin.jvm.functions.Function1 effect, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(effect, effect, composer, 0);
    }
}
