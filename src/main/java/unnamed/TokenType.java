// The element type of a markdown token or block (a name compared by identity).
package unnamed;

/** One kind of markdown element; instances are shared constants compared by identity. */
public class TokenType {
    public final String name;

    public TokenType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Markdown:" + name;
    }
}
