// The settings a StateHolder2 source state starts from: none chosen yet.
package unnamed;

public final class DefaultSettingsFactory {
    public static final Object a = null;

    private DefaultSettingsFactory() {
    }
}
