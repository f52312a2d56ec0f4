// FeedbackComponents' parts: the model and price rows of the price list, the text alignment, the comment placeholder and the rating's star state.
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zalsano.app.plus.R

/** A model in the price list: its id and the name shown. */
class ItemRef(@JvmField val id: String, @JvmField val label: String)

/** A price row of the price list, under the id of the model it prices (the row's figures are the renderer's). */
open class Reason(@JvmField val key: String)

/** TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
object Spacing {
    @JvmStatic
    @JvmName("of")
    fun of(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}

/** The rating comment field's placeholder. */
object InputDefaults {
    @JvmField
    val DEFAULT: @Composable () -> Unit = { Text(stringResource(R.string.rating_comment)) }
}

/** The rating dialog's star count: a snapshot int state, so the dialog recomposes when it changes. */
class RatingState(initial: Int) : MutableIntState by androidx.compose.runtime.mutableIntStateOf(initial)
