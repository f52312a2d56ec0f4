// derivedStateOf: a state computed from the snapshot states it reads.
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

object DerivedStates {
    @JvmStatic
    fun <T> of(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
