/*
 * run throws NullPointerException once, after setting done; later calls just return.
 */
package unnamed

private class FailingCoroutine {
    var done = false

    suspend fun run() {
        if (!done) {
            done = true
            throw NullPointerException()
        }
    }
}
