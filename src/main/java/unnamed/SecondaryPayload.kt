// An event that carries an action item on its secondary path (what SendContinuation emits for the other kinds).
package unnamed

data class SecondaryPayload(val item: Any)
