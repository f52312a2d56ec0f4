/*
 * Immutable holder of three values, stored in first, second and third in constructor order.
 */
package unnamed;

public final class LayoutStateBundle {
    public final HttpCall first;
    public final Flag second;
    public final c54 third;

    public LayoutStateBundle(HttpCall lifecycleState, Flag composeState, c54 navigationState) {
        this.first = lifecycleState;
        this.second = composeState;
        this.third = navigationState;
    }
}
