// A matcher's context (R8 name ba0): b(position) is the match found at a position.
package unnamed;

public abstract class ba0 {

    public abstract ba0 b(to2 position);
}
