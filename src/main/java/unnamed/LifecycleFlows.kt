// lifecycle's current state as a StateFlow, under the shrunk member the dialog screen reads it by: lifecycle.j.value.
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.StateFlow

val Lifecycle.j: Lazy<StateFlow<Lifecycle.State>> get() = lazyOf(currentStateFlow)
