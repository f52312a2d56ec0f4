// The owner whose h runs after its delay e in BranchingCoroutine case 6 (R8 name wv0).
package unnamed

interface wv0 {
    val e: Long

    fun h(continuation: Any?): Any?
}
