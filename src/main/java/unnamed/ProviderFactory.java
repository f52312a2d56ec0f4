// Merged no-argument functions of a saved-state owner: selector 9 saves SavedStateOwnerImpl's registry into a Bundle, selector 11 is its registry's attach hook.
package unnamed;

import android.os.Bundle;

import kotlin.Unit;

public final class ProviderFactory implements ComposeAction, kotlin.jvm.functions.Function0 {

    public final Object owner;
    public final byte selector;

    public ProviderFactory(Object owner, byte selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 9: {
                // The state of the owner's registry, as the delegate saves it under the registry's key (and the
                // owner's constructor restores it from there).
                SavedStateOwnerImpl impl = (SavedStateOwnerImpl) owner;
                SavedStateRegistryController controller = impl.savedStateController;
                Bundle out = new Bundle();
                // Without a controller no registry was made yet, so nothing is registered to save.
                if (controller != null) {
                    new MultiTypeHolder((SavedStateRegistryProvider) controller.j).performSave(out);
                }
                return out;
            }
            case 11:
                // Attaching this owner's registry has nothing more to set up: none of its components is registered
                // for recreation.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ProviderFactory selector " + selector + " is not one of this owner's");
        }
    }
}
