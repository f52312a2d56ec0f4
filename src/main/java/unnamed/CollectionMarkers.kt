// kotlin.jvm.internal.markers' interfaces under their shrunk names: ac2 marks a Kotlin collection type (read-only
// unless it also carries a mutable marker), bc2 a mutable collection, dc2 a mutable map entry, ec2 a mutable map.
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableMap

typealias ac2 = KMappedMarker

typealias bc2 = KMutableCollection

typealias dc2 = KMutableMap.Entry

typealias ec2 = KMutableMap
