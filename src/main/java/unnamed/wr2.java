// The outcome of trying a matcher at a position (R8 name wr2): one of the two constants e and f.
package unnamed;

public final class wr2 {

    public static final wr2 e = new wr2("e");
    public static final wr2 f = new wr2("f");

    private final String name;

    private wr2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
