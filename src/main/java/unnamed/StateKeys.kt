// The keys under which nodes publish their properties (NodeScope.properties).
package unnamed

object StateKeys {
    /** Whether the node's change is applied at once (PollingCoroutine's flag). */
    @JvmField
    val flagKey: Any = "immediate"
}
