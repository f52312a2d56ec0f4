// The provider session that a ProviderContinuation frame keeps across a suspension.
package unnamed;

public interface ProviderSession {
}
