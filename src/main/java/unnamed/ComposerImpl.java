// The composer under the name ComposerImpl: the same interface as Composer.
package unnamed;

public interface ComposerImpl extends Composer {
}
