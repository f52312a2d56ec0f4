// A member reference that has a name (MethodReference).
package unnamed;

public interface NamedEntity {
}
