// The empty property map that an analytics call sends where it has no properties.
package unnamed

class EmptyProperties private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Map<String, Any> = emptyMap()
    }
}
