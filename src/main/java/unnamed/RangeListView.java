// Kotlin's marker of a mutable list implemented in Java (kotlin.jvm.internal.markers.KMutableList).
package unnamed;

public interface RangeListView extends kotlin.jvm.internal.markers.KMutableList {
}
