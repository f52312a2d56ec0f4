// R8-merged static holder: I is activity-compose's BackHandler, P is Modifier.clickable, C0 adds a static modifier (y0, navigation bars padding), s0 and r0 are the
// pre-translate and pre-transform steps of a view's matrix to its window (ui's view transforms, on float[4x4]).
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.semantics.Role

object f8 {

    /** BackHandler(enabled, onBack): while enabled, the back press runs onBack. */
    @JvmStatic
    fun I(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int) {
        BackHandlers.show(enabled, { onBack(); Unit }, composer, changed)
    }

    /** clickable(enabled, onClickLabel, role, onClick); bit 0 of mask leaves enabled at true. */
    @JvmStatic
    @JvmName("P")
    fun P(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Any?, mask: Int): ModifierChain =
        ModifierChain.of(modifier.clickable(if (mask and 1 != 0) true else enabled, onClickLabel, role) { onClick() })

    /** matrix = translate(x, y) · matrix, with scratch as the translation. */
    @JvmStatic
    fun s0(matrix: FloatArray, x: Float, y: Float, scratch: FloatArray) {
        Matrix(scratch).reset()
        Matrix(scratch).translate(x, y)
        r0(matrix, scratch)
    }

    /** matrix = transform · matrix. */
    @JvmStatic
    fun r0(matrix: FloatArray, transform: FloatArray) {
        val product = transform.copyOf()
        Matrix(product).timesAssign(Matrix(matrix))
        product.copyInto(matrix)
    }

    /** Insets padding for the navigation bars (the element C0 adds to a sheet's column). */
    @JvmField
    val y0: Modifier = Modifier.navigationBarsPadding()

    /** modifier then element (a static modifier such as y0). */
    @JvmStatic
    fun C0(modifier: Modifier, element: Modifier): ModifierChain = ModifierChain.of(modifier.then(element))
}
