// ComposeHelpers' static fields as R8 left them: composable lambdas merged there from other screens (fb0, hb0, ib0, lb0, mb0, nb0, StaticSlot) and its singletons (ke1, z7, g94, mi1), plus kw4, the sparse int-keyed storage findValue reads.
package unnamed

/**
 * A composable lambda kept in one of ComposeHelpers' LAMBDA_ fields under R8's selector. No caller reads
 * those fields (each screen builds its own content), so the body draws nothing.
 */
open class StaticSlot(@JvmField val selector: Int) : jo1 {
    override fun i(first: Any?, second: Any?): Any? = Unit
}

class fb0 : StaticSlot(0)

typealias hb0 = StaticSlot
typealias ib0 = StaticSlot
typealias lb0 = StaticSlot
typealias mb0 = StaticSlot
typealias nb0 = StaticSlot

/** A boolean in a box (ComposeHelpers.WRAPPED_TRUE). */
class ke1(@JvmField val a: Boolean)

/** A variant marker (ComposeHelpers.VARIANT_FOUR). */
class z7(@JvmField val variant: Int)

/** An empty value (ComposeHelpers.EMPTY_INSTANCE). */
class g94

/** A shared marker value (ComposeHelpers.SHARED_INSTANCE). */
class mi1

/** Int keys in ascending order (h), their values (i, ComposeHelpers.DELETED for a removed one) and how many are used (j). */
class kw4(capacity: Int = 10) {
    @JvmField var h: IntArray = IntArray(capacity)
    @JvmField var i: Array<Any?> = arrayOfNulls(capacity)
    @JvmField var j: Int = 0
}
