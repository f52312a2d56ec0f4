// Query (an operation's arguments) under R8's name q70: c(i) is getObject(i).
package unnamed;

public interface q70 extends Query {

    default Object c(int index) {
        return getObject(index);
    }
}
