// The shared default object of ComposableDefaults: only its one instance is used, and it holds nothing.
package unnamed;

public final class vc1 {
}
