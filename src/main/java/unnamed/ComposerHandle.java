// The composer under the name ComposerHandle: the same interface as Composer.
package unnamed;

public interface ComposerHandle extends Composer {
}
