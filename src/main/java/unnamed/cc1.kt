// animation's EnterTransition under its shrunk name: cc1.b is None, a(other) combines two (plus).
package unnamed

import androidx.compose.animation.EnterTransition

typealias cc1 = EnterTransition

val EnterTransition.Companion.b: EnterTransition get() = EnterTransition.None

fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other
