// A node's published properties, keyed by StateKeys, as a PollingCoroutine writes them.
package unnamed

interface NodeScope {
    /** Each property is read through its supplier, so a reader sees the value when it asks. */
    val properties: MutableMap<Any, () -> Any?>
}
