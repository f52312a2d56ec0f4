// R8-merged static holder: a map copy and a Duration from an amount and unit.
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object Util {
    @JvmStatic
    fun <K, V> copyOf(map: Map<K, V>): Map<K, V> = LinkedHashMap(map)

    @JvmStatic
    fun toDuration(amount: Int, unit: DurationUnit): Duration = amount.toDuration(unit)
}
