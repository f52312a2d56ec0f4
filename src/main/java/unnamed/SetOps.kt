package unnamed

/** kotlin.collections' Set.minus(element) as a static call. */
object SetOps {
    @JvmStatic
    fun without(set: Set<Any?>?, element: Any?): Set<Any?> = set!! - element
}
