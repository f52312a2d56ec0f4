package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** kotlin.jvm.internal.markers.KMappedMarker under another name: a read-only Kotlin collection or iterator. */
public interface MappedMarker extends KMappedMarker {
}
