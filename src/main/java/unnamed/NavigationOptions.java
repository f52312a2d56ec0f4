// How a navigation replaces the back stack: whether the destinations replace it (the only kind the drawer uses).
package unnamed;

public final class NavigationOptions {
    public final boolean replace;

    public NavigationOptions(boolean replace) {
        this.replace = replace;
    }
}
