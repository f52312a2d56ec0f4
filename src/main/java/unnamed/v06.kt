package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * R8-merged static holder: v06.b(x) is MutableStateFlow(x); v06.Y is the lock of the analytics set-up;
 * A, B, C and E are Modifier.padding (E and C with the $default mask of the sides left at 0), j is
 * Modifier.then on the empty Modifier.
 */
object v06 {
    @JvmField
    val Y = Any()

    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** padding(all). */
    @JvmStatic
    fun A(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical); mask bit 1 leaves horizontal, bit 2 vertical at 0. */
    @JvmStatic
    fun C(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** padding(start, top, end, bottom); mask bits 1, 2, 4 and 8 leave those sides at 0. */
    @JvmStatic
    fun E(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** Modifier.then(element) on the empty Modifier: the element itself. */
    @JvmStatic
    fun j(element: Modifier): Modifier = Modifier.then(element)

    /** Modifier.layout(measure): measure is called with (MeasureScope, Measurable, Constraints). */
    @JvmStatic
    fun x(modifier: Modifier, measure: ko1): ModifierChain =
        ModifierChain.of(modifier.layout { measurable, constraints ->
            measure.g(this, measurable, constraints) as androidx.compose.ui.layout.MeasureResult
        })

    /** The app root signed in: the navigation host with home, its drawer and every screen (AppContent's SignedInContent). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(screen: AgentApiClient, state: MutableStateFlow<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = { SignedInContent(screen, state as MutableStateFlow<String?>) }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
