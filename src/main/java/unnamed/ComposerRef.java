// The composer under the name ComposerRef: the same interface as Composer.
package unnamed;

public interface ComposerRef extends Composer {
}
