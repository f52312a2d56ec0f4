// The arguments of one change-list operation: its objects by index.
package unnamed;

public interface Query {

    Object getObject(int index);
}
