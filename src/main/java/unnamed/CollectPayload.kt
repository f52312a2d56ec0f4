// An event that carries an action item on its collect path (what SendContinuation emits for kinds 0 and 1).
package unnamed

data class CollectPayload(val item: Any)
