package unnamed

/** Holder of kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED, the marker a suspended call returns. */
object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
