// A store that transforms a value on its way in (ResolvingStore: encrypts it) before writing it under its key.
package unnamed

interface Transformer {
    suspend fun process(key: String, value: String)
}
