// The owner class ShowAction's function references name (its screens' show functions); their bodies are in ShowAction.
package unnamed;

public final class ScreenActions {

    private ScreenActions() {
    }
}
