// The image loader's request size types (Size, Dimension, SizeResolver) and the names ScaleResolver gives them.
package unnamed

import kotlinx.coroutines.flow.Flow

/** The size an image is requested at: a width and a height, each a Dimension. */
data class Size(val width: Dimension, val height: Dimension)

/** One side of a requested image size: a pixel count or undefined. */
sealed interface Dimension {
    data class Pixels(@JvmField val px: Int) : Dimension

    data object Undefined : Dimension
}

/** Supplies the size to load an image at, suspending until it is known. */
interface SizeResolver {
    suspend fun size(): Size
}

/** A SizeResolver under the name ScaleResolver implements: resolve() gives the size. */
interface ScaleSource {
    suspend fun resolve(): ScaledSize
}

typealias ScaledSize = Size
typealias Extent = Dimension
typealias FixedExtent = Dimension.Pixels
typealias UndefinedExtent = Dimension.Undefined
typealias SizeStream = Flow<*>
typealias PackedSize = androidx.compose.ui.geometry.Size
