// ui's Placeable.PlacementScope (the scope a layout places its children in) under the name the app's Java uses.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public abstract class Scope extends Placeable.PlacementScope {

    /** Places the placeable at (x, y) in the scope, with no z-index (PlacementScope.place with its default). */
    public static void place(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0f);
    }

    /** Places the placeable at an offset packed as (x << 32 | y), as a Box places its children. */
    public static void apply(Placeable.PlacementScope scope, Placeable placeable, long offset) {
        scope.place(placeable, (int) (offset >> 32), (int) offset, 0f);
    }
}
