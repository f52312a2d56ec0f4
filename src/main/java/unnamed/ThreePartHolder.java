/*
 * Groups a FirstPart, a SecondPart and an HttpCall in three final fields set once by the
 * constructor.
 */
package unnamed;

public final class ThreePartHolder {
    public final FirstPart first;
    public final SecondPart second;
    public final HttpCall third;

    public ThreePartHolder(FirstPart first, SecondPart second, HttpCall third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
