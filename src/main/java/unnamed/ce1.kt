// animation's ExitTransition under its shrunk name: ce1.b is None, a(other) combines two (plus).
package unnamed

import androidx.compose.animation.ExitTransition

typealias ce1 = ExitTransition

val ExitTransition.Companion.b: ExitTransition get() = ExitTransition.None

fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
