// The starting values and animation converters that ValueFactory's kinds make (kinds 0, 11, 14, 15, 20, 21, 22).
package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import io.ktor.client.HttpClientEngineContainer
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpEngineContainer

/** Kind 0: a remembered map of entries, filled by its holder. */
class MapState(@JvmField val map: LinkedHashMap<Any?, Any?>)

/** Kind 11: a fresh remembered state object; it carries no fields of its own. */
class DefaultState

/**
 * Kind 14: the one ktor engine container bundled as a service (ktor-client-okhttp's provider), listed in
 * place of a ServiceLoader lookup; OkHttpEngineContainer is final, so this hands on to it.
 */
class BundledService : HttpClientEngineContainer {
    private val container = OkHttpEngineContainer()
    override val factory: HttpClientEngineFactory<*> get() = container.factory
    override fun toString(): String = container.toString()
}

/** Kind 15: a service type with no bundled provider (its lookup always yields null). */
interface OptionalService

/** androidx.compose.ui.geometry.Offset (a final value class) for the Java files: value is the packed offset. */
class OffsetValue(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is OffsetValue && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = Offset(value).toString()
}

/** Kind 20's converter: an OffsetValue to and from its AnimationVector2D, through Offset.VectorConverter. */
object OffsetConverters {
    @JvmField
    val converter: TwoWayConverter<Any?, AnimationVector> = ValueConverter(
        { v: Any? -> Offset.VectorConverter.convertToVector(Offset((v as OffsetValue).value)) as AnimationVector },
        { v: AnimationVector -> OffsetValue(Offset.VectorConverter.convertFromVector(v as AnimationVector2D).packedValue) },
    )
}

/** Kind 22's converter: a TransformOrigin (AngleUtils) to and from its two pivot fractions. */
object TransformConverters {
    @JvmField
    val converter: TwoWayConverter<Any?, AnimationVector> = ValueConverter(
        { v: Any? ->
            val origin = (v as AngleUtils).packedValue
            AnimationVector2D(AngleUtils.b(origin), AngleUtils.c(origin)) as AnimationVector
        },
        { v: AnimationVector -> (v as AnimationVector2D).let { AngleUtils(OffsetUtils.pack(it.v1, it.v2)) } },
    )
}

/** The from-vector half of Color.VectorConverter: an AnimationVector4D back to a (boxed) Color in the given space. */
class ColorFromVector(private val space: ColorSpace, private val selector: Byte) : (AnimationVector4D) -> Any? {
    override fun invoke(vector: AnimationVector4D): Any? = Color.VectorConverter(space).convertFromVector(vector)
}
