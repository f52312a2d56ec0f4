package unnamed

import kotlinx.coroutines.Deferred

/** kotlinx.coroutines.Deferred under the name that zr0 implements. */
interface yr0<T> : Deferred<T>
