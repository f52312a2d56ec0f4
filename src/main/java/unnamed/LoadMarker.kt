// The context element TaskHolder.observe runs its action under, so a load() inside that action loads without taking the mutex.
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoadMarker(@JvmField val id: Int) : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<LoadMarker>
}
