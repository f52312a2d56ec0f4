package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * R8-merged static holder: kotlin.jvm.internal.CollectionToArray's toArray, as a collection's
 * toArray hands on to it, and Modifier.background(color, shape) with the colour as its packed value.
 */
object CollectionArrays {

    @Suppress("DEPRECATION_ERROR")
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> =
        kotlin.jvm.internal.collectionToArray(collection)

    @Suppress("DEPRECATION_ERROR")
    @JvmStatic
    fun toArray(collection: Collection<*>, destination: Array<Any?>): Array<Any?> =
        kotlin.jvm.internal.collectionToArray(collection, destination)

    @JvmStatic
    fun withBackground(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}
