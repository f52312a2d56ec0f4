// The provider of Defaults.PRIMARY.
package unnamed;

/**
 * A stateless singleton: the private constructor leaves INSTANCE as its only instance.
 */
public final class PrimaryDefaultProvider {
    public static final PrimaryDefaultProvider INSTANCE = new PrimaryDefaultProvider();

    private PrimaryDefaultProvider() {
    }
}
