/*
 * Request2 packs several unrelated roles into one class: each constructor sets kind and stores
 * role-specific objects in the shared untyped fields, and each method casts those fields back. A
 * method works only on an instance built by the matching constructor; otherwise a cast throws
 * ClassCastException. Kind 4 is a request with URL, method, headers, body and tags, used by
 * newBuilder and toString. Kind 0 loads two byte blocks from an asset (loadAssets). Kind 1 manages
 * session tokens under a mutex, kind 3 keeps an entry map in a state flow, and kind 2 only holds
 * its collaborators.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared holder whose fields and members serve several roles; [kind] selects the role
 * that a constructor set up.
 */
class Request2 {
    /**
     * Fixed by the constructor (0 to 4); only toString branches on it, so the other methods depend
     * on the caller picking the right instance.
     */
    @JvmField val kind: Byte
    @JvmField val source: Any?
    @JvmField val support: Any?
    @JvmField val label: Any?
    @JvmField var payload: Any? = null
    @JvmField var state: Any? = null
    @JvmField var extra: Any? = null

    /**
     * A null URL throws IllegalStateException through error(); the method, body and tags may stay
     * null.
     */
    constructor(builder: PlainRequestBuilder) {
        kind = 4
        val url = builder.url as WebAddress? ?: error("url == null")
        source = url
        label = builder.method as String?
        val headers = builder.headers as HeaderSetBuilder
        support = HeaderSupport.build(headers)
        payload = builder.body as RequestPayload?
        state = builder.tags as TagMap?
    }

    /**
     * The latch starts at one and is released once by loadAssets, and label holds the asset name
     * it opens.
     */
    constructor() {
        kind = 0
        source = AtomicBoolean(false)
        support = CountDownLatch(1)
        label = "PublicSuffixDatabase.list"
    }

    constructor(
        runner: Any,
        provider: ValueProvider,
        store: LocalStore,
        remote: RemoteSource,
        events: EventSink,
        fallbackProvider: ValueProvider
    ) {
        kind = 2
        source = runner
        support = provider
        payload = store
        state = remote
        extra = events
        label = fallbackProvider
    }

    /**
     * The mutex kept in state lets only one caller at a time check or refresh the session. The two
     * lazies build flows from the same session source, told apart by the second argument.
     */
    constructor(store: SessionStore, api: AuthApi) {
        kind = 1
        val clock = SystemTimeSource.DEFAULT
        source = store
        support = api
        payload = clock
        state = Mutex()
        val sessionSource = store.sessionSource as SessionSource
        extra = Lazies.of(SessionFlowFactory(sessionSource, 0))
        label = Lazies.of(SessionFlowFactory(sessionSource, 1))
    }

    /**
     * state keeps the writable flow for putValue and loadAll, while extra exposes the same flow
     * read-only.
     */
    constructor(path: String, client: ApiClient, query: QueryParams) {
        kind = 3
        val clock = SystemTimeSource.DEFAULT
        label = path
        source = client
        support = query
        payload = clock
        val entries = MutableStateFlow(EntryState(null, emptyMap()))
        state = entries
        extra = entries.asStateFlow()
    }

    /** Returns the current access token, refreshing it when it expires within a minute. */
    suspend fun loadFresh(): String? {
        val mutex = state as Mutex
        // The lock covers both the expiry check and the refresh, so a second concurrent caller
        // waits and then reads the already refreshed token.
        mutex.withLock {
            val store = source as SessionStore
            val session = (store.sessionState as SessionHolder).current.value as Session?
            val info = if (session != null) {
                val access = session.access
                Tokens.Token(access.token, access.expiresAt)
            } else {
                null
            }
            if (info == null) {
                return null
            }
            val expiresAt = info.expiresAt
            // With now = 1000, an expiry of 1061 returns the cached token, while 1060 triggers a
            // refresh. A token with no expiry is never refreshed here.
            if (expiresAt == null || expiresAt > (payload as TimeSource).now().epochSeconds + 60L) {
                return info.token
            }
            return callWithRetry()
        }
    }

    /** Returns the current access token, refreshing it only when it still equals [staleToken]. */
    suspend fun lookupValid(staleToken: String): String? {
        val mutex = state as Mutex
        mutex.withLock {
            val store = source as SessionStore
            val session = (store.sessionState as SessionHolder).current.value as Session?
            val info = if (session != null) {
                val access = session.access
                Tokens.Token(access.token, access.expiresAt)
            } else {
                null
            }
            if (info == null) {
                return null
            }
            val token = info.token
            // If another caller refreshed while this one waited on the mutex, the token no longer
            // equals staleToken and is returned without another refresh.
            if (token != staleToken) {
                return token
            }
            return callWithRetry()
        }
    }

    /** Refreshes the session; a rejected session is cleared and yields null. */
    suspend fun callWithRetry(): String? {
        // Takes no lock itself; loadFresh and lookupValid call it while holding the mutex.
        val store = source as SessionStore
        try {
            return (store.refresh() as Tokens.Token).token
        } catch (e: InvalidSessionException) {
            store.clear()
            return null
        }
    }

    /** Revokes the refresh token, if any, and clears the stored session. */
    suspend fun fetchAndNotify() {
        val store = source as SessionStore
        val mutex = state as Mutex
        mutex.withLock {
            val session = (store.sessionState as SessionHolder).current.value as Session?
            val refreshToken = session?.refresh?.token
            if (refreshToken != null) {
                try {
                    (support as AuthApi).revoke(refreshToken)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed revocation does not stop the session from being cleared.
                }
            }
            store.clear()
        }
    }

    /** Stores [entry] right away, then the produced one; restores the previous entry on failure. */
    suspend fun computeAndPut(key: String, entry: Entry?, producer: EntryProducer) {
        @Suppress("UNCHECKED_CAST")
        val previous = ((state as MutableStateFlow<EntryState>).value).entries[key]
        // Observers of the flow see entry at once, before the producer finishes.
        putValue(key, entry)
        try {
            putValue(key, producer.produce() as Entry?)
        } catch (e: Exception) {
            // Catching Exception also covers cancellation, so a cancelled producer also restores
            // the previous entry before rethrowing.
            putValue(key, previous)
            throw e
        }
    }

    suspend fun loadAll() {
        val result = runCatching {
            val query = RemoteQuery(source as ApiClient, false, 0)
            val path = label as String
            val params = support as QueryParams
            Calls.bodyOf(query.execute(path, params) as ApiResult<*>) as EntryPage
        }
        // runCatching also traps cancellation, so that case is rethrown here. Any other failure
        // returns without touching the current state.
        val error = result.exceptionOrNull()
        if (error != null && error is CancellationException) {
            throw error
        }
        val page = result.getOrNull() ?: return
        @Suppress("UNCHECKED_CAST")
        val flow = state as MutableStateFlow<EntryState>
        // The state is replaced as a whole. With duplicate ids, the last entry in the page wins.
        flow.value = EntryState(page.info, page.entries.associateBy { it.id })
    }

    suspend fun execute(id: String, target: EntryTarget, items: List<*>, note: String) {
        Calls.withinScope(EntrySyncBlock(target, this, items, note, id, null))
    }

    /** Reads the list and its exception list from the assets; always releases waiting readers. */
    @Throws(IOException::class)
    fun loadAssets() {
        // The finally block counts the latch down even when opening or reading throws, so threads
        // waiting on it are released.
        try {
            val assets = ContextRegistry.platform?.context?.assets
            var raw: okio.Source? = null
            if (assets == null) {
                if (Build.FINGERPRINT == null) {
                    Diagnostics.signal("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
                } else {
                    Diagnostics.signal("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.")
                }
            } else {
                raw = ByteSources.fromStream(assets.open(label as String))
            }
            var bytes: ByteBlock? = null
            var exceptionBytes: ByteBlock? = null
            // The stream holds two length-prefixed blocks in a fixed order, the list first and
            // then its exceptions, so the reads must stay in this order.
            BufferedByteSource(raw).use { reader ->
                bytes = reader.readBlock(reader.readLength().toLong())
                exceptionBytes = reader.readBlock(reader.readLength().toLong())
            }
            // Both fields are assigned under the instance monitor, so readers synchronizing on
            // this see them as a pair.
            synchronized(this) {
                payload = bytes
                state = exceptionBytes
            }
        } finally {
            (support as CountDownLatch).countDown()
        }
    }

    /** Atomically sets or, for a null [entry], removes the entry stored under [key]. */
    fun putValue(key: String, entry: Entry?) {
        @Suppress("UNCHECKED_CAST")
        val flow = state as MutableStateFlow<EntryState>
        var current: EntryState
        var entries: Map<String, Entry>
        // Optimistic loop: if another writer changes the flow between the read and compareAndSet,
        // the new map is rebuilt from the fresh value and retried.
        do {
            current = flow.value
            val existing = current.entries
            entries = if (entry == null) {
                existing - key
            } else if (existing.isEmpty()) {
                // The first entry uses an immutable singleton map, so no LinkedHashMap is
                // allocated.
                Collections.singletonMap(key, entry)
            } else {
                // The existing map is copied and never mutated, and the copy keeps insertion order
                // for observers.
                val copy = LinkedHashMap(existing)
                copy.put(key, entry)
                copy
            }
        } while (!flow.compareAndSet(current, current.copy(entries = entries)))
    }

    /**
     * Valid only for kind 4. The headers are turned back into a builder, so edits made on the
     * builder do not touch this request.
     */
    fun newBuilder(): PlainRequestBuilder {
        val builder = PlainRequestBuilder()
        builder.url = source as WebAddress?
        builder.method = label as String?
        builder.body = payload as RequestPayload?
        builder.tags = state as TagMap?
        builder.headers = HeaderSupport.newBuilder(support as HeaderSet)
        return builder
    }

    override fun toString(): String {
        when (kind.toInt()) {
            4 -> {
                val tags = state as TagMap?
                val builder = StringBuilder(32)
                builder.append("Request{method=")
                builder.append(label as String?)
                builder.append(", url=")
                builder.append(source as WebAddress?)
                val headers = support as HeaderSet
                // The header section is omitted entirely when there are no headers. Values of
                // names that HeaderRedaction marks as sensitive are masked.
                if (headers.size != 0) {
                    builder.append(", headers=[")
                    headers.forEachIndexed { index, (name, value) ->
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        // Sensitive header values are masked.
                        builder.append(if (HeaderRedaction.isSensitive(name)) "\u2588\u2588" else value)
                    }
                    builder.append(']')
                }
                // Tags appear only when they differ from TagMap.EMPTY.
                if (tags != TagMap.EMPTY) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun buildFilter(query: String?, values: List<*>): QueryFilter {
            // An empty filtered collection becomes null. Likewise, a query of "  abc " becomes
            // "abc", while a blank or null query becomes null.
            val collected = CollectionOps.asCollection(CollectionOps.filtered(values))
            val items = if (collected.isEmpty()) null else collected
            val trimmed = query?.trim()
            val text = if (trimmed.isNullOrEmpty()) null else trimmed
            return QueryFilter(items, text, 17)
        }
    }
}
