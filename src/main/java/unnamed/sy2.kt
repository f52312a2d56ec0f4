// The controller whose events BranchingCoroutine case 9 handles while its scope is active (R8 name sy2).
package unnamed

interface sy2 {
    /** The running job, cleared when the loop ends. */
    var j: Any?

    /** The channel the events come from. */
    val i: lv

    /** The density the event distances are scaled with. */
    val c: bt0

    fun e(event: oy2, first: Float, second: Float, continuation: Any?): Any?
}
