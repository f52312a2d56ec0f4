package unnamed

import androidx.compose.ui.unit.dp

/** Dp's compareTo, equality and toString on the raw float, for the Java files. */
object DpHelper {
    @JvmStatic fun compare(a: Float, b: Float): Int = a.dp.compareTo(b.dp)

    @JvmStatic fun equal(a: Float, b: Float): Boolean = a.dp == b.dp

    @JvmStatic fun formatToString(value: Float): String = value.dp.toString()
}
