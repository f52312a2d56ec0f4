// The agent's activity as a row of the dialog's list ("<id>/progress"): a its key, b what it does, c since when, d the spend so far, e whether it starts its message.
package unnamed

class ky0(
    @JvmField val a: String,
    @JvmField val b: ActivityKind,
    @JvmField val c: Timestamp?,
    @JvmField val d: Long?,
    @JvmField val e: Boolean,
) : ActivityItem(b, c, d), ChatItem {
    override fun getKey(): String = a

    override fun isStartsMessage(): Boolean = e
}
