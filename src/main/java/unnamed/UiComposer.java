// The composer under the name UiComposer: the same interface as Composer.
package unnamed;

public interface UiComposer extends Composer {
}
