// The registry a SavedStateOwnerImpl hands its saveable state to (a SavedStateRegistryHost).
package unnamed;

public interface SavedStateOwnerDelegate extends SavedStateRegistryHost {
}
