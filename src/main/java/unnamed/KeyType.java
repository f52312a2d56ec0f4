package unnamed;

/** The key SingleFieldHolder compares by equals and hashCode. */
public interface KeyType {
}
