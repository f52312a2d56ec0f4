/*
 * Continuation2 subclass that stores a kind byte, returns it from c(), and formats itself through
 * j54.a when it has no completion.
 */
package unnamed;

public abstract class TaggedNode extends Continuation2 implements TaggedInterface {
    public final byte kind;

    public TaggedNode(int type, kj0 c) {
        super(c);
        // The cast keeps only the low 8 bits, and c() widens the result with its sign: 200 is
        // returned as -56, and 300 as 44.
        this.kind = (byte) type;
    }

    @Override
    public final int c() {
        return kind;
    }

    @Override
    public final String toString() {
        if (this.getCompletion() == null) {
            i54.a.getClass();
            return j54.a(this);
        }
        return super.toString();
    }
}
