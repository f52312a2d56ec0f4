// A home list row's target when its type is neither "project" nor "dialog": nothing to open.
package unnamed;

public final class of4 {

    /** The one instance. */
    public static final of4 a = new of4();

    private of4() {
    }

    @Override
    public String toString() {
        return "NoTarget";
    }
}
