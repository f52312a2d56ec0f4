// The Json builder blocks the codecs are made with; the selector picks the settings (7: the error bodies' codec, unknown keys ignored).
package unnamed

import kotlinx.serialization.json.JsonBuilder

class ConfigLambda(private val selector: Byte) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (selector.toInt()) {
            7 -> builder.ignoreUnknownKeys = true
            else -> throw IllegalArgumentException("selector $selector")
        }
    }
}
