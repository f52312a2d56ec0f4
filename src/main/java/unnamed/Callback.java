// A no-argument callback (onClick, onDismiss, onBack, onSaved ...): kotlin's Function0 under the app's name.
package unnamed;

/** The same concept as ComposeAction (Function0), which it extends; run() is invoke(). */
public interface Callback extends ComposeAction {
}
