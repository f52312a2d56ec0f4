// A Box child's parent data that asks for its own alignment in place of the Box's.
package unnamed;

public final class StyleOverride {

    public final Key style;

    public StyleOverride(Key style) {
        this.style = style;
    }
}
