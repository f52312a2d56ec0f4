// ui's Placeable (a measured child, ready to be placed) under the name the app's Java declares it by.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public abstract class PlacedItem extends Placeable {
}
