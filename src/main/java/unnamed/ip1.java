// The composer under the name ip1: the same interface as ComposerImpl.
package unnamed;

public interface ip1 extends ComposerImpl {
}
