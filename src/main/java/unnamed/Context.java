// Where a failing change-list operation reports its context.
package unnamed;

public interface Context {
}
