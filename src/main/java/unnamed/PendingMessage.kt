// An urgent message the running turn has not taken up yet: its id, how many messages went with it and its text.
// It shows dimmed until the turn takes it up; done completes then.
package unnamed

import kotlinx.coroutines.CompletableDeferred

class PendingMessage(@JvmField val id: String, @JvmField val count: Int, @JvmField val text: String) {
    @JvmField
    var dimmed: Boolean = true

    @JvmField
    val done: CompletableDeferred<Unit> = CompletableDeferred()
}
