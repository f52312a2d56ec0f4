/*
 * Holds one shared vc1 instance, created when the class is initialized.
 */
package unnamed;

public abstract class ComposableDefaults {
    public static final vc1 DEFAULT = new vc1();
}
