// The provider of Defaults.SECONDARY.
package unnamed;

public final class SecondaryDefaultProvider {
    /**
     * The one shared instance; the private constructor allows no other.
     */
    public static final SecondaryDefaultProvider INSTANCE = new SecondaryDefaultProvider();

    private SecondaryDefaultProvider() {
    }
}
