// The result that a ProviderContinuation frame keeps across a suspension.
package unnamed;

public interface ProviderResult {
}
