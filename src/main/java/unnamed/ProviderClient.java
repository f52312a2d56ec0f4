// The owner whose suspending fetch body a ProviderContinuation frame re-enters.
package unnamed;

public interface ProviderClient {

    Object fetch(Object request, int flags, Object continuation);
}
