// DetailSectionRenderer's static slots (R8 left them in ComposeHelpers and p62): the rating dialog's send label and
// the two rows of its option menu (variant 4), and the run policy row label (PolicyLabel).
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R

object DetailSectionSlots {
    /** The rating dialog's submit button content (p62.g). */
    @JvmField
    val sendLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.rating_send)) }

    /**
     * The option menu's two rows (variant 4): label and leading icon of each. Nothing in the source builds
     * that menu, so what its options read is not known; the slots draw nothing.
     */
    @JvmField val firstLabel: eb0 = eb0(-1046171331, false, OptionSlot(0))
    @JvmField val firstIcon: eb0 = eb0(-1046171332, false, OptionSlot(1))
    @JvmField val secondLabel: eb0 = eb0(-1046171333, false, OptionSlot(2))
    @JvmField val secondIcon: eb0 = eb0(-1046171334, false, OptionSlot(3))
}

/** An empty option menu slot (see DetailSectionSlots). */
class OptionSlot(@JvmField val selector: Int) : jo1 {
    override fun i(first: Any?, second: Any?): Any? = Unit
}

/**
 * A run policy menu row's label (DetailSectionRenderer variant 6, selector 25). The app has no strings for the
 * policies, so the row shows the policy's serial name.
 */
class PolicyLabel(@JvmField val policy: RunPolicy, private val selector: Byte) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        val composer = first as androidx.compose.runtime.Composer
        val changed = second as Int
        if (changed and 3 != 2 || !composer.skipping) {
            ComposeIcons.text(policy.name.lowercase(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
