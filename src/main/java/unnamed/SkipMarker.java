// Marks an interface whose methods a DelegatingInvocationHandler answers with null instead of delegating.
package unnamed;

public interface SkipMarker {
}
