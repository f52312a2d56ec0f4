// The object a DelegatingInvocationHandler's proxy hands its calls to.
package unnamed;

public interface Delegate {
}
