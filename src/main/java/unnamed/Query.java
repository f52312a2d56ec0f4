// The arguments of one change-list operation: its ints and objects by index.
package unnamed;

public interface Query {

    int getInt(int index);

    Object getObject(int index);
}
