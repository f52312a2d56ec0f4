// The pieces of the top app bar (TopBarKt) that need Kotlin: its layout policy, container drawing, insets and composable slots.
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The top bar's measure policy over its three children in emission order: navigation icon, title, actions.
 * The bar is expandedHeight (dp) tall, less the scrolled offset; the icon sits at the start, the actions at
 * the end, and the title between them at the start (16 dp in when there is no icon), each centred vertically.
 * The shape is the container's and takes no part in the layout.
 */
class ScopeHolder(val scrolledOffset: FloatSupplier, val expandedHeight: Float, val shape: Shape) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val navigationIcon = measurables[0].measure(loose)
        val actions = measurables[2].measure(loose)
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val titleMaxWidth = if (constraints.hasBoundedWidth) {
            max(0, width - navigationIcon.width - actions.width)
        } else {
            Constraints.Infinity
        }
        val title = measurables[1].measure(loose.copy(maxWidth = titleMaxWidth))
        val height = max(0, expandedHeight.dp.roundToPx() + scrolledOffset.getValue().roundToInt())
        val titleStart = if (navigationIcon.width > 0) navigationIcon.width else 16.dp.roundToPx() - 4.dp.roundToPx()
        return layout(width, height) {
            navigationIcon.placeRelative(0, (height - navigationIcon.height) / 2)
            title.placeRelative(max(titleStart, 0), (height - title.height) / 2)
            actions.placeRelative(width - actions.width, (height - actions.height) / 2)
        }
    }
}

/** Draws the bar's container: a rectangle in the animated container colour (kind 11). */
class TopBarContainerDraw(val color: State<*>, val kind: Byte) : SuspendFunction {
    override fun invoke(scope: Any?): Any? {
        (scope as DrawScope).drawRect(color.value as Color)
        return Unit
    }
}

/** The union of two insets (system bars and display cutout). */
class UnionInsets(first: WindowInsets, second: WindowInsets) : WindowInsets by first.union(second)

/** The window's system-bar and display-cutout insets, as the top bar's default insets read them. */
class SystemInsets(@JvmField val systemBars: WindowInsets, @JvmField val displayCutout: WindowInsets)

@Composable
fun currentSystemInsets(): SystemInsets = SystemInsets(WindowInsets.systemBars, WindowInsets.displayCutout)

/** The actions slot: a row laid out from the end, centred vertically. */
@Composable
fun TopBarActionsRow(actions: @Composable RowScope.() -> Unit) {
    Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically, content = actions)
}

/** Provides the content colour and merges the text style for the content. */
@Composable
fun ProvideContentColorTextStyle(contentColor: Long, textStyle: TextStyle, content: @Composable () -> Unit) {
    val merged = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(
        LocalContentColor provides Color(contentColor.toULong()),
        LocalTextStyle provides merged,
        content = content,
    )
}

/** The container colour animated towards the target. */
@Composable
fun animateContainerColor(color: Long, spec: AnimationSpec<Color>): State<Color> =
    animateColorAsState(Color(color.toULong()), spec, label = "TopBarContainerColor")

/** Motion specs by token; 3 is the default effects spring (no bounce, stiffness 1600), used for colours. */
object MotionTokens {
    @JvmStatic
    fun spec(token: Int, composer: androidx.compose.runtime.Composer): AnimationSpec<Color> =
        spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 1600f)
}
