// Context (an operation's error context) under R8's name ed3.
package unnamed;

public interface ed3 extends Context {
}
