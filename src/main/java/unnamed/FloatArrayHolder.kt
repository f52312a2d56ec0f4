package unnamed

import androidx.compose.ui.graphics.Matrix

/**
 * androidx.compose.ui.graphics.Matrix (a final value class over its 4x4 values) for the Java files:
 * values is the array; d(values) resets it to the identity as Matrix.reset does.
 */
class FloatArrayHolder(@JvmField val values: FloatArray) {
    companion object {
        @JvmStatic fun d(values: FloatArray) {
            Matrix(values).reset()
        }
    }
}
