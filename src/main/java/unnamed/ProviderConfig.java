// The provider configuration that a ProviderContinuation frame keeps across a suspension.
package unnamed;

public interface ProviderConfig {
}
