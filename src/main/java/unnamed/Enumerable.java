package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** kotlin.jvm.internal.markers.KMappedMarker under another name. */
public interface Enumerable extends KMappedMarker {
}
