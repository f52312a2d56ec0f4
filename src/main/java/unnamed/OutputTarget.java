// Where a JsonWriter made with a flag writes.
package unnamed;

public interface OutputTarget {
}
