// The type of a matcher (R8 name pq2), as getType gives it.
package unnamed;

public interface pq2 {
}
