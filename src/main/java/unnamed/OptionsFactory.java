// Merged default-value factory (a Function0 with a selector) for ModifierHelper's options local.
package unnamed;

/**
 * kind picks the default value; kind 15, the only one the app builds, gives no options (null)
 * until a provider supplies them, as ValueFactory's kind 1 does for ButtonSpecs.
 */
public final class OptionsFactory implements ComposeAction {
    public final byte kind;

    public OptionsFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
