// A bounds provider (Compose's () -> Rect? of a bring-into-view request) under the name MultiActionTask casts to.
package unnamed;

public interface RectProvider extends BoundsSupplier {
}
