// The text cursor whose alpha BranchingCoroutine case 4 blinks (R8 name fm0).
package unnamed

import androidx.compose.runtime.MutableFloatState

interface fm0 {
    /** Whether the cursor blinks at all. */
    val a: Boolean

    /** The cursor's alpha; h sets it. */
    val c: Alpha

    /** The cursor alpha (a MutableFloatState) under its shrunk setter name. */
    interface Alpha : MutableFloatState {
        fun h(value: Float) {
            floatValue = value
        }
    }
}
