// A default that Defaults creates once from its provider.
package unnamed;

public final class Wrapper {
    public final Object provider;

    public Wrapper(Object provider) {
        this.provider = provider;
    }
}
