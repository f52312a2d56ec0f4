// compose-animation's EnterExitState (PreEnter, Visible, PostExit) under its shrunk name.
package unnamed

typealias rb1 = androidx.compose.animation.EnterExitState
