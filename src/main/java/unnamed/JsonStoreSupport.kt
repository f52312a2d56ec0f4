// The names JsonStore uses: the stored JSON entry (a client's snapshot, found by its key's id), the flow that reads
// every value of an encrypting store decrypted, and the record of which plain client each encrypting store writes to.
package unnamed

import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** A stored entry: its key (null: never matched) and its data. */
@Serializable
data class JsonEntry(val key: Key? = null, val data: JsonElement? = null) {
    @Serializable
    data class Key(val value: String) {
        fun id(): String = value
    }
}

/** The plain client that an encrypting store (ResolvingStore) writes to, recorded by whoever makes the store. */
object SecureStoreClients {
    private val clients = WeakHashMap<Transformer, Client>()

    @JvmStatic
    @Synchronized
    fun register(store: Transformer, client: Client) {
        clients[store] = client
    }

    @JvmStatic
    @Synchronized
    fun of(store: Transformer): Client = checkNotNull(clients[store]) { "no client recorded for $store" }
}

/** Merged store reader; selector 7 emits every value of an encrypting store, decrypted, by key (unreadable ones left out). */
internal class StoreReadLambda(
    private val store: Transformer,
    completion: Continuation<*>?,
    private val selector: Byte,
) : suspend (FlowCollector<Map<String, String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<String, String>>) {
        val resolving = store as ResolvingStore
        resolving.loadAll()
        val values = LinkedHashMap<String, String>()
        for ((key, value) in ActionRunner.loadEntries(SecureStoreClients.of(store).backend())) {
            resolving.translate(key, value)?.let { values[key] = it }
        }
        collector.emit(values)
    }
}

/** A flow of what its block emits (selector 6: flow { block(this) }). */
class StoreReadFlow<T>(private val block: suspend (FlowCollector<T>) -> Unit, selector: Byte) : Flow<T> by flow({ block(this) })

/** Mutex.lock() from a suspend function. */
suspend fun Mutex.e() = lock(null)

/** json.decodeFromString(deserializer, string). */
fun <T> Json.deserialize(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)

/** json.encodeToString(serializer, value). */
fun <T> Json.serialize(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
