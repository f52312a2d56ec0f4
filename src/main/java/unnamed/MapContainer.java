package unnamed;

import java.util.Map;

/** The map a snapshot-state map iterator walks (MapIteratorBase). */
public interface MapContainer extends Map {
}
