// A job's state as SelectionTrackingCoroutine's child walk reads it (JobSupport's own state is internal there): read through the public Job.children, a PendingState whose circular node list holds one ChildLink per child.
package unnamed

import kotlinx.coroutines.Job

/** A node of a circular list; a lone node links to itself. */
open class LinkedNode {
    @JvmField
    var nextLink: LinkedNode = this

    fun next(): Any = nextLink

    fun nextNode(): LinkedNode = nextLink
}

/** The list node of one child job. */
class ChildLink(@JvmField val childJob: Job) : LinkedNode()

/** An unfinished job's state: its children as a circular list headed by the list node itself. */
class PendingState(children: List<Job>) {
    private val head = LinkedNode()

    init {
        var last = head
        for (child in children) {
            val link = ChildLink(child)
            last.nextLink = link
            last = link
        }
        last.nextLink = head
    }

    fun nodeList(): LinkedNode? = head
}

/** The job's state: a PendingState over its current children while it has not completed, else null. */
fun Job.currentState(): Any? = if (isCompleted) null else PendingState(children.toList())

/** SequenceScope.yield under the name the walk uses. */
suspend fun <T> SequenceScope<T>.yieldItem(value: T) = yield(value)
