// The remember manager that change-list operations tell of remembered values.
package unnamed;

public interface Cursor {
}
