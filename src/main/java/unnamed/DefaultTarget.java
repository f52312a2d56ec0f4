// The object that NoArgConstructorFactory's constructor reference makes when no other is given.
package unnamed;

public final class DefaultTarget {
}
