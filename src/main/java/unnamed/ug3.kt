// A snapshot state made with its mutation policy (mutableStateOf(value, policy)), as a StateHolder.
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

@Suppress("UNCHECKED_CAST")
fun ug3(value: Any?, policy: SnapshotMutationPolicy<*>): StateHolder.Value<Any?> =
    StateHolder.Value(value, policy as SnapshotMutationPolicy<Any?>)
