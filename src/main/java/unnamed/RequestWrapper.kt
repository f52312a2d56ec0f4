// An event that carries a request (what SuspendCallRunner.run emits).
package unnamed

data class RequestWrapper(val request: Any)
