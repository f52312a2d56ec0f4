/*
 * A placement callback run with a placement scope. It puts up to three items at integer positions
 * captured at construction, then returns the unit result.
 */
package unnamed;

/**
 * Places the first item and, when present, the second and third ones.
 */
public final class PlacementApplier implements Lambda1 {
    public final PlacedItem firstPlaceable;
    public final int firstOffset;
    public final PlacedItem secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final PlacedItem thirdPlaceable;
    public final int thirdX;
    public final int thirdY;

    public PlacementApplier(PlacedItem firstPlaceable, int firstOffset, PlacedItem secondPlaceable, int secondX, int secondY, PlacedItem thirdPlaceable, int thirdX, int thirdY) {
        this.firstPlaceable = firstPlaceable;
        this.firstOffset = firstOffset;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object apply(Object p0) {
        final Scope scope = (Scope) p0;
        // The first item is always placed, at x = 0 and y = firstOffset. It goes first, so the
        // optional items are placed after it.
        Scope.place(scope, this.firstPlaceable, 0, this.firstOffset);
        final PlacedItem secondPlaceable = this.secondPlaceable;
        // A null second or third item is skipped and its coordinates are not read. For example,
        // with secondPlaceable null, only the first and third items are placed.
        if (secondPlaceable != null) {
            Scope.place(scope, secondPlaceable, this.secondX, this.secondY);
        }
        final PlacedItem thirdPlaceable = this.thirdPlaceable;
        if (thirdPlaceable != null) {
            Scope.place(scope, thirdPlaceable, this.thirdX, this.thirdY);
        }
        return NoResult.VALUE;
    }
}
