/*
 * Packs many unrelated behaviours into one class. Each instance carries a byte kind and two
 * untyped slots, primary and secondary, which the chosen constructor fills. Every method casts
 * those slots to the types it expects, so a method works only on an instance whose constructor
 * stored matching objects, and a mismatch fails with ClassCastException. The behaviours include
 * saved-state save and restore, undo history with edit merging, path-command parsing into node
 * lists, word-boundary search over text, token-endpoint requests, layout position dispatch,
 * coordinate-space conversion and HTTP failure mapping. Several methods also overwrite secondary
 * as a cache, so an instance keeps state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.autofill.AutofillManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.core.graphics.Insets
import coil3.target.Target
import io.ktor.client.request.HttpRequestData
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException

/**
 * Each interface override casts the slots on its own, so an instance satisfies an interface only
 * if its slots hold the types that override expects.
 */
class MultiTypeHolder : ResponseConverter, HolderFunction, Target, WordSegmentFinder {
    /**
     * Fixed at construction. Apart from choosing the initial slot contents in the single-byte
     * constructor, it is read only by toString, where 25 selects the insets format.
     */
    @JvmField
    val kind: Byte
    /**
     * Untyped first slot whose meaning depends on the constructor used. Methods cast it directly,
     * so an unexpected type here breaks them at the cast.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Untyped second slot. Unlike primary, several methods replace it after construction: the
     * cached autofill manager, the recreation provider, the grown float buffer and the reused
     * dispatch array.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Allocates fresh containers per kind. For example, kind 9 yields a 64-float argument buffer
     * for parse and kind 7 a 16-slot node buffer for dispatch.
     */
    constructor(kind: Byte) {
        this.kind = kind
        // Kinds 5, 17 and 22 create two empty containers, and kind 24 pairs a reference buffer
        // with a ReferenceQueue. Any kind not listed falls through to the main-looper case.
        when (kind.toInt()) {
            5 -> {
                primary = ObservationMap()
                secondary = ObservationMap()
            }
            7 -> {
                primary = ObjectRingBuffer(0, arrayOfNulls<TreeNode>(16))
                secondary = null
            }
            9 -> {
                primary = null
                secondary = FloatArray(64)
            }
            17 -> {
                primary = ArrayList<Any>()
                secondary = ArrayList<Any>()
            }
            22 -> {
                primary = ScopeKey(8.toByte())
                secondary = ObjectArrayBuffer(16)
            }
            24 -> {
                primary = ObjectRingBuffer(0, arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }
            else -> {
                // getMainLooper returns the process-wide main looper, so the Handler posts to the
                // main thread whichever thread builds the holder.
                val mainLooper = Looper.getMainLooper()
                primary = mainLooper
                secondary = Handler(mainLooper)
            }
        }
    }

    /**
     * Stores a single value and leaves secondary null; the SavedStateRegistryProvider constructor
     * uses it with kind 14.
     */
    constructor(primary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        secondary = null
    }

    /**
     * Takes both slots as given and runs no kind-specific setup, so the caller must supply objects
     * matching the methods it will call.
     */
    constructor(primary: Any?, secondary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Creates a holder with both slots empty, skipping the per-kind allocation done by the
     * single-byte constructor.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
        primary = null
        secondary = null
    }

    /**
     * Kind 2. The holder passes itself to SessionCredentials while still constructing, so that
     * constructor sees kind and primary already set but secondary still null.
     */
    constructor(authSession: AuthSession) {
        kind = 2
        primary = authSession
        secondary = SessionCredentials(authSession.tokens, this, 7.toByte())
    }

    /**
     * Kind 15: pairs the component with a kind-14 holder that wraps the same component.
     */
    constructor(component: SavedStateRegistryProvider) {
        kind = 15
        primary = component
        secondary = MultiTypeHolder(component, 14.toByte())
    }

    /**
     * Kind 12. primary is assigned first because both derivations receive this holder; only the
     * derivation with index 1 is kept in secondary.
     */
    constructor(viewState: ViewState) {
        kind = 12
        primary = viewState
        DerivedStates.of(ViewStateDerivation(this, 0.toByte()))
        secondary = DerivedStates.of(ViewStateDerivation(this, 1.toByte()))
    }

    /**
     * Kind 21: keeps the session and its HTTP client side by side.
     */
    constructor(authSession: AuthSession, httpClient: HttpClient) {
        kind = 21
        primary = authSession
        secondary = httpClient
    }

    /**
     * Kind 6: the request and its continuation, which onFailure reads to build and deliver a
     * failure.
     */
    constructor(requestStateStore: HttpRequestData, continuation: CallContinuation) {
        kind = 6
        primary = requestStateStore
        secondary = continuation
    }

    /**
     * Kind 20. History goes to primary, and the pending edit is wrapped in a snapshot mutable
     * state in secondary, which record and commit read and clear.
     */
    constructor(edit: TextEditRecord, history: UndoHistory) {
        kind = 20
        primary = history
        secondary = SnapshotStates.mutableOf(edit)
    }

    /**
     * Kind 27: the consumer is stored in primary and the producer in secondary, the reverse of the
     * parameter order.
     */
    constructor(producer: ValueProducer, consumer: ValueConsumer) {
        kind = 27
        secondary = producer
        primary = consumer
    }

    /**
     * Kind 25: converts the animation bounds to compat Insets, lower in primary and upper in
     * secondary, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 25
        primary = Insets.toCompatInsets(bounds.getLowerBound())
        secondary = Insets.toCompatInsets(bounds.getUpperBound())
    }

    suspend fun clearSession() {
        (primary as AuthSession).clear()
    }

    /**
     * Registers RecreatedComponent for recreation. This is allowed only while the provider can
     * still save state; otherwise it fails with the after-onSaveInstanceState message.
     */
    fun scheduleRecreation() {
        if ((primary as SavedStateRegistryProvider).canSaveState) {
            // Reuses an existing RecreationProvider from secondary or creates one bound to this
            // holder, so repeated calls share one provider.
            val provider = secondary as RecreationProvider?
            secondary = provider ?: RecreationProvider(this)
            // Checks that RecreatedComponent declares a no-argument constructor before registering
            // it. If not, NoSuchMethodException is rethrown as IllegalArgumentException with the
            // original as cause.
            try {
                RecreatedComponent::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException(
                    "Class " + RecreatedComponent::class.java.simpleName +
                        " must have default constructor in order to be automatically recreated",
                    e
                )
            }
            val current = secondary as RecreationProvider?
            if (current != null) {
                // The fully qualified name is recorded, not the simple name used in the error
                // message.
                val name = RecreatedComponent::class.java.name
                current.classNames.add(name)
            }
            return
        }
        Preconditions.fail("Can not perform this action after onSaveInstanceState")
    }

    /**
     * Writes into ints[0] the absolute gap between the viewport end and the end of the last
     * visible item plus trailing padding. For example, offset 900, size 120, padding 20 and
     * viewport end 1000 give |1040 - 1000| = 40.
     */
    fun fetchPoints(ints: IntArray) {
        val last = CollectionUtils.last(layoutInfo().visibleItems) as VisibleItem
        ints[0] = Math.abs(last.offset + last.size + layoutInfo().afterContentPadding - layoutInfo().viewportEndOffset)
    }

    /**
     * Writes how far the first visible item starts before the viewport start. Offset 30 with
     * viewport start 50 gives start -20 and ints[0] = 20, while any positive start is clamped to
     * 0.
     */
    fun fetchStartPoints(ints: IntArray) {
        val start = (CollectionUtils.first(layoutInfo().visibleItems) as VisibleItem).offset + -layoutInfo().viewportStartOffset
        ints[0] = Math.abs(if (start > 0) 0 else start)
    }

    /**
     * Looks up the subscriber's observations in the secondary map. For each one, it adds an entry
     * to the primary map together with a SubscriberRemoval bound to that subscriber.
     */
    fun notifySubscribers(xy: Subscriber) {
        val registry = primary as ObservationMap
        val result = (secondary as ObservationMap).get(xy)
        if (result != null) {
            // A lookup result is either a single Observation or an ArrayBuffer of them. Only the
            // first count items of the buffer are valid, so the loop stops at count rather than at
            // the array length.
            if (result is ArrayBuffer) {
                val items = result.items
                val count = result.count
                var i = 0
                while (i < count) {
                    val item = items[i]
                    ClientFactory.addEntry(registry, item as Observation, SubscriberRemoval(xy, 5.toByte()))
                    i++
                }
            } else {
                ClientFactory.addEntry(registry, result as Observation, SubscriberRemoval(xy, 5.toByte()))
            }
        }
    }

    /**
     * Appends the list itself as one element of secondary, not its contents, unlike addAll.
     */
    fun addGroup(list: ArrayList<*>) {
        (secondary as ArrayList<Any?>).add(list)
    }

    /**
     * Extends primary with group.first and secondary with group.second, so the two lists grow in
     * parallel.
     */
    fun addAll(group: ListPair) {
        (primary as ArrayList<Any?>).addAll(group.first)
        (secondary as ArrayList<Any?>).addAll(group.second)
    }

    override fun transformValue(db: TransformKey, o: Any?): Any? {
        return (primary as ValueTransformer).transform(db, o)
    }

    /**
     * Takes the converter's entries for a null key. When the source has a current position (index
     * 0 or above), it prepends one entry built from that index and its range in the source buffer;
     * a negative index returns the converter's list unchanged.
     */
    override fun entries(key: Int?): List<Any?> {
        val list = (primary as ResponseConverter).entries(null)
        val source = secondary as IndexedSource
        val index = source.currentIndex
        if (index < 0) {
            return list
        }
        return CollectionUtils.prepend(Entries.create(source, key, index, source.rangeAt(index, source.buffer)), list)
    }

    override fun hasEntries(): Boolean {
        return (primary as ResponseConverter).hasEntries()
    }

    /**
     * Walks boundaries backwards from offset until one lands on a non-whitespace character,
     * returning that index as a word start, or -1 once the iterator runs out. In "ab  cd" with
     * boundaries 0, 2, 4 and 6, previousStart(6) tests index 4 ('c') and returns 4.
     */
    override fun previousStart(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as BoundaryIterator).preceding(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))
        return index
    }

    /**
     * Moves forward to the next boundary whose preceding character is not whitespace, giving a
     * word end. With the same boundaries, nextEnd(2) skips 4 because text[3] is a space and
     * returns 6.
     */
    override fun nextEnd(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as BoundaryIterator).following(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * Returns the bundle stored under key in the restored state and removes the key, so a second
     * call for the same key returns null. Calling before performRestore has marked the registry
     * restored fails.
     */
    fun consumeRestoredState(key: String): Bundle? {
        val registry = primary as SavedStateRegistryProvider
        return if (!registry.restored) {
            Preconditions.fail(
                "You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state"
            )
            null
        } else {
            val state = registry.restoredState
            val value: Bundle? = if (state != null) {
                val result = if (state.containsKey(key)) {
                    BundleUtils.readBundle(key, state)
                } else {
                    null
                }
                // The key is removed whether or not it held a bundle.
                state.remove(key)
                // Once the last key is consumed, restoredState becomes null, so performSave has
                // nothing left to copy from it.
                if (state.isEmpty()) {
                    registry.restoredState = null
                }
                result
            } else {
                null
            }
            value
        }
    }

    /**
     * Sorts the pending nodes with the depth comparator, moves them into a reusable array and
     * clears the buffer. It then visits them from the last sorted element to the first,
     * dispatching only nodes flagged as needing it. Nodes added to the buffer during this pass
     * wait for the next call.
     */
    fun dispatch() {
        val nodes = primary as ObjectRingBuffer<TreeNode>
        val comparator = DepthComparator.instance
        val content = nodes.content
        val size = nodes.size
        var index = 0
        Arrays.sort(content, 0, size, comparator)
        var count = nodes.size
        // The previous pass's array is reused when it has room. Otherwise a new one with at least
        // 16 slots is allocated; for example, 40 pending nodes get a 40-slot array.
        var cache = secondary as Array<TreeNode?>?
        if (cache == null || cache.size < count) {
            cache = arrayOfNulls(Math.max(16, count))
        }
        // secondary is cleared while dispatching, so a nested dispatch call allocates its own
        // array instead of overwriting this one. The array is stored back only at the end.
        secondary = null
        while (index < count) {
            cache[index] = nodes.content[index]
            index++
        }
        nodes.clear()
        count--
        while (-1 < count) {
            val node = cache[count]!!
            if (node.needsPositionedDispatch) {
                dispatchPositioned(node)
            }
            // Each slot is nulled after use, so the cached array holds no node references between
            // passes.
            cache[count] = null
            count--
        }
        secondary = cache
    }

    /**
     * Moves the pending edit, if any, onto the undo stack, clears the redo stack and empties the
     * pending cell. The pending value is read with snapshot read observation suspended and then
     * restored.
     */
    fun commit() {
        val pending = secondary as StateCell<Any?>
        val snapshot = SnapshotAccess.current()
        val observer: Function1<Any, Unit>? = if (snapshot != null) snapshot.readObserver else null
        val previous = SnapshotAccess.makeNonObservable(snapshot)
        val value = try {
            pending.value as TextEditRecord?
        } finally {
            SnapshotAccess.restore(snapshot, previous, observer)
        }
        if (value != null) {
            val history = primary as UndoHistory
            val undoStack = history.undoStack
            val redoStack = history.redoStack
            redoStack.clear()
            // Because the redo stack was just emptied, this keeps the undo stack at capacity
            // entries at most. With capacity 100 and 100 stored, the oldest is removed and the new
            // edit appended.
            while (true) {
                val size = undoStack.size
                // Drop the oldest entries until the new one fits within the capacity.
                if (redoStack.size + size > history.capacity - 1) {
                    if (!undoStack.isEmpty()) {
                        undoStack.removeAt(0)
                        continue
                    }
                    // Reached only when capacity is below 1, so even an empty stack has no room.
                    // The edit is then not stored, and the pending cell is not cleared.
                    Failures.noSuchElement("List is empty.")
                    return
                }
                undoStack.add(value)
                break
            }
        }
        pending.value = null
    }

    /**
     * Goes through layoutInfo, so it fails the same way when no layout info is stored.
     */
    fun hasVisibleItems(): Boolean {
        return !layoutInfo().visibleItems.isEmpty()
    }

    override fun nextStart(offset: Int): Int {
        val text = primary as CharSequence
        var index = offset
        do {
            index = (secondary as BoundaryIterator).following(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    override fun previousEnd(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as BoundaryIterator).preceding(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * layoutInfo must be in primary before any list-layout method runs. A null slot reports an
     * uninitialized layoutInfo, and the throw that follows ensures null is never returned.
     */
    fun layoutInfo(): ListLayoutInfo {
        val info = primary as ListLayoutInfo?
        if (info == null) {
            ViewBounds3.throwUninitialized("layoutInfo")
            throw NullPointerException()
        }
        return info
    }

    /**
     * Vertical lists use the low word and other orientations the high word. A packed size of (1080
     * shl 32) or 2340 gives 2340 when vertical and 1080 otherwise.
     */
    fun viewportMainAxisSize(): Int {
        val info = layoutInfo()
        // The viewport size packs width in the high 32 bits and height in the low 32 bits.
        return (if (info.orientation == Axis.Vertical) info.viewportSize() and 0xffffffffL else info.viewportSize() shr 32).toInt()
    }

    /**
     * Looks up AutofillManager from the context in primary on first use and caches it in
     * secondary. If the service is unavailable it fails and returns null, and the next call
     * repeats the lookup.
     */
    fun autofillManager(): AutofillManager? {
        val manager = secondary as AutofillManager?
        if (manager == null) {
            val systemService = (primary as Context).getSystemService(AutofillManager::class.java)
            if (systemService != null) {
                secondary = systemService
                return systemService
            }
            Preconditions.fail("Could not locate AutofillManager from context")
            return null
        }
        return manager
    }

    /**
     * Forwards to the function held in secondary; primary is not used.
     */
    override fun invoke(obj: Any?): Any? {
        return (secondary as Function1<Any?, Any?>).invoke(obj)
    }

    override fun onError(image: LoadedImage?) {
    }

    /**
     * Replaces the UI state with a copy whose painter is converted from the given image using the
     * target's context, or is null when no image is given. onError and onSuccess leave the state
     * untouched.
     */
    override fun onStart(image: LoadedImage?) {
        val state = (primary as ImageHolder).uiState
        state.value = ImageStates.copy(
            state.value as ImageUiState,
            null,
            if (image != null) ImageConversions.toPainter(image, (secondary as ImageTarget).context) else null,
            3
        )
    }

    override fun onSuccess(image: LoadedImage) {
    }

    /**
     * The lookup runs under the registry lock, the same lock registerProvider and performSave
     * take. An unknown key yields null.
     */
    fun getSavedStateProvider(key: String): StateProvider? {
        val registry = primary as SavedStateRegistryProvider
        var provider: StateProvider? = null
        synchronized(registry.lock) {
            provider = registry.providers.get(key) as StateProvider?
        }
        return provider
    }

    /**
     * Builds the request parameters, runs the request on the background dispatcher and returns the
     * decoded body only for a success status with a Bearer token type. The caller's block fills
     * the builder first, then configured extra parameters are appended.
     */
    suspend fun requestToken(block: Function1<ParameterListBuilder, Unit>): TokenResponseBody? {
        val builder = ParameterListBuilder(2.toByte())
        block.invoke(builder)
        val extraParameters = (primary as AuthSession).config.extraParameters
        // Extra parameters never override caller-supplied ones. A key the block already set fails
        // the call, and the method returns null without sending anything.
        for (entry in extraParameters.entries) {
            val key = entry.key as String
            val value = entry.value as String
            if (!(builder.entries as Map<*, *>).containsKey(key)) {
                builder.append(key, value)
                continue
            }
            Preconditions.failArgument(Strings.surround("Parameter \"", key, "\" is already present"))
            return null
        }
        val parameters = builder.build()
        // Cancellation is rethrown untouched so coroutine cancellation propagates. Any other
        // failure, including network errors, is wrapped in TokenRequestException.
        val response = try {
            ViewBounds3.withContext(
                DispatcherProvider.background,
                TokenRequestTask(this, parameters, null, 24.toByte())
            ) as TokenHttpResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw TokenRequestException(null, e, 1, 0)
        }
        // On a non-success status an error body is decoded. If it names an error, a
        // TokenErrorException with the error, description, uri and status code is thrown;
        // otherwise a TokenRequestException whose message includes the status code.
        if (!StatusCodes.isSuccess(response.status())) {
            val errorBody = try {
                val call = response.call()
                val classRef = ReflectionSupport.classOf(TokenErrorBody::class.java)
                var typeRef: TypeRef? = null
                try {
                    typeRef = ReflectionSupport.typeOf(TokenErrorBody::class.java)
                } catch (e: Throwable) {
                    // Type details are optional for decoding the body.
                }
                // A body that cannot be decoded as TokenErrorBody becomes a TokenRequestException
                // with the decoding failure as cause.
                call.body(BodyType(classRef, false, typeRef)) as TokenErrorBody
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                response.status().code
                throw TokenRequestException(null, e, 1)
            }
            val error = errorBody.error
            if (error == null) {
                val message = Strings.surroundNumber(
                    "error status code ",
                    response.status().code,
                    " received from token endpoint"
                )
                response.status().code
                throw TokenRequestException(message, null, 2)
            }
            throw TokenErrorException(error, errorBody.description, errorBody.uri, response.status().code)
        }
        // Success bodies are decoded the same way as error bodies, and a failed decode is wrapped
        // the same way.
        val tokenBody = try {
            val call = response.call()
            val classRef = ReflectionSupport.classOf(TokenResponseBody::class.java)
            var typeRef: TypeRef? = null
            try {
                typeRef = ReflectionSupport.typeOf(TokenResponseBody::class.java)
            } catch (e: Throwable) {
                // Type details are optional for decoding the body.
            }
            call.body(BodyType(classRef, false, typeRef)) as TokenResponseBody
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            response.status().code
            throw TokenRequestException(null, e, 1)
        }
        // The comparison ignores case.
        if (!tokenBody.tokenType.equals("Bearer", ignoreCase = true)) {
            response.status().code
            throw TokenRequestException("token type must be \"Bearer\" in token response", null, 2)
        }
        return tokenBody
    }

    /**
     * If autofillManager returns null, the !! raises NullPointerException here.
     */
    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        autofillManager()!!.notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    /**
     * Maps an offset between local and global space for the ViewState in primary. The mapping
     * comes from the state's coordinates and a valid transform when both exist, otherwise from the
     * root found via the parent with an identity transform. If neither exists, or the input is
     * unspecified, the same fixed constant is returned.
     */
    fun convert(pw: SpacedOffset, oj: CoordinateSpace): Long {
        val state = primary as ViewState
        if (!OffsetChecks.isUnspecified(pw)) {
            val coordinates = state.coordinates()
            var fallback: SpaceMapping? = null
            var mapping: SpaceMapping?
            if (coordinates != null) {
                var transform: SpaceTransform? = state.transform()
                // Once coordinates exist the transform is asserted non-null, and an invalid
                // transform is treated like a missing one.
                if (!transform!!.valid) {
                    transform = null
                }
                mapping = if (transform != null) {
                    SpaceMapping(coordinates.windowOrigin, transform)
                } else {
                    null
                }
            } else {
                mapping = null
            }
            if (mapping == null) {
                val parent = state.parent()
                if (parent != null) {
                    val root = RootLocator.find(parent)
                    if (root != null) {
                        fallback = SpaceMapping(root, SpaceTransform.identity)
                    }
                }
                if (fallback == null) {
                    return 9205357640488583168L
                }
                mapping = fallback
            }
            val origin = mapping.origin
            val transform = mapping.transform
            val value = pw.packed
            val source = pw.space
            val same = source == oj
            val local = LocalSpace.instance
            val global = GlobalSpace.instance
            // Same-space conversion returns the input unchanged, but only for the two known
            // spaces.
            if (same) {
                if (oj != local && oj != global) {
                    Preconditions.failWith("unknown coordinate space = ", oj)
                    return 0L
                }
                return value
            }
            // Local to global subtracts the anchor offset, applies the matrix, then adds the
            // origin offset. With an identity matrix, anchor (10,10) and origin (100,50), local
            // (15,20) becomes (105,60).
            if (source == local && oj == global) {
                return Offsets.plus(
                    ViewBounds2.transform(Offsets.minus(value, mapping.anchor().offset()), transform.matrix),
                    origin.offset()
                )
            }
            // Any pair other than global to local is rejected here.
            if (source != global || oj != local) {
                throw IllegalStateException(("Can't convert from " + source + " to " + oj).toString())
            }
            // Global to local reverses the previous case: subtract the origin, apply the inverse
            // matrix, add the anchor. The same example maps (105,60) back to (15,20).
            return Offsets.plus(
                ViewBounds2.inverseTransform(Offsets.minus(value, origin.offset()), transform.matrix),
                mapping.anchor().offset()
            )
        }
        return 9205357640488583168L
    }

    /**
     * Delivers a network failure to the continuation unless it has already finished, in which case
     * the failure is dropped. A ChannelIOException is unwrapped to its cause when present. Socket
     * timeouts whose message contains "connect" become a ConnectTimeoutError naming the URL and
     * connect timeout; other socket timeouts go through TimeoutErrors.socketTimeout.
     */
    fun onFailure(call: NetworkCall, exception: IOException) {
        var error = exception
        var cause: Throwable = exception
        val continuation = secondary as CallContinuation
        if (continuation.state() is FinishedState) {
            return
        }
        val request = primary as HttpRequestData
        if (exception is ChannelIOException) {
            val inner = exception.cause
            if (inner != null) {
                cause = inner
            }
        } else if (exception is SocketTimeoutException) {
            val message = exception.message
            if (message != null && TextSearch.contains(message, "connect", true)) {
                TimeoutErrors.logger
                val builder = StringBuilder("Connect timeout has expired [url=").append(request.url)
                    .append(", connect_timeout=")
                // A missing timeout configuration or an unset connect timeout appears as "unknown"
                // in the message.
                val timeout = request.timeoutConfig() as TimeoutConfig?
                val timeoutValue: Any = timeout?.connectTimeout ?: "unknown"
                val text = builder.append(timeoutValue).append(" ms]").toString()
                error = ConnectTimeoutError(text, error)
                cause = error
            } else {
                error = TimeoutErrors.socketTimeout(request, error)
                cause = error
            }
        }
        continuation.resumeWith(FailureResult(cause))
    }

    /**
     * Parses path-data text into command nodes appended to list. Each pass finds the next command
     * letter, collects the numbers after it into the float buffer in secondary, then emits one
     * node per complete argument group. Leftover numbers that do not fill a group are ignored.
     */
    fun parse(s: String, list: ArrayList<Any?>) {
        var length = s.length
        var index = 0
        // Characters up to and including space, control characters too, are trimmed from both ends
        // before scanning.
        while (index < length && s[index] <= ' ') {
            index++
        }
        while (length > index && s[length - 1] <= ' ') {
            length--
        }
        var count = 0
        while (index < length) {
            var next = index
            var command = '\u0000'
            // Skip to the next command letter ('e' belongs to numbers).
            while (true) {
                next = index + 1
                command = s[index]
                // Setting bit 0x20 folds uppercase to lowercase, and the product test then accepts
                // codes 97 to 122, 'a' to 'z'. Any other character is skipped.
                val lower = command.code or 0x20
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break
                }
                // If the text ends without another letter, command becomes NUL and the outer loop
                // finishes through the else branch.
                if (next >= length) {
                    command = '\u0000'
                    break
                }
                index = next
            }
            if (command != '\u0000') {
                val lower = command.code or 0x20
                // Close commands take no arguments, so number collection is skipped for them.
                if (lower != 122) {
                    while (next < length && s[next] <= ' ') {
                        next++
                    }
                    val isArc = if (lower == 97) 1 else 0
                    // count restarts at zero for each command, so args holds only this command's
                    // numbers.
                    count = 0
                    outer@ while (true) {
                        // Arc flags are single characters and may be written without separators.
                        val packed: Long = if (isArc != 0 && 3 <= count && count < 5) {
                            ViewBounds3.parseNumber(s, next, Math.min(next + 1, length))
                        } else {
                            ViewBounds3.parseNumber(s, next, length)
                        }
                        // parseNumber packs the index after the number into the high 32 bits and
                        // the float's bits into the low 32 bits. A NaN value is not stored.
                        next = (packed ushr 32).toInt()
                        val value = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
                        if (!value.isNaN()) {
                            val args = secondary as FloatArray
                            val added = count + 1
                            args[count] = value
                            // Grows the buffer to twice the new count once it is full. Storing the
                            // 64th value into the initial 64-slot buffer replaces it with a
                            // 128-slot copy before the next store.
                            if (added >= args.size) {
                                val grown = FloatArray(added shl 1)
                                secondary = grown
                                System.arraycopy(args, 0, grown, 0, args.size)
                            }
                            count = added
                        }
                        // Skips whitespace and commas between numbers. Collection continues only
                        // if text remains and the last read produced a number, so NaN or the end
                        // of text ends the argument list.
                        while (true) {
                            if (next < length) {
                                if (s[next] <= ' ' || s[next] == ',') {
                                    next++
                                    continue
                                }
                                if (!value.isNaN()) {
                                    break
                                }
                            }
                            break@outer
                        }
                    }
                }
                // secondary is read again because growth may have replaced the array captured
                // during collection.
                val args = secondary as FloatArray
                var position = 2
                when (command) {
                    'A' -> {
                        // Each case consumes complete groups only. 'A' uses 7 numbers per arc,
                        // with the 4th and 5th as flags where any non-zero value is true, so 14
                        // numbers give two arcs and 13 give one.
                        val last = count - 7
                        for (offset in 0..last step 7) {
                            list.add(
                                ArcNode(
                                    args[offset], args[offset + 1], args[offset + 2],
                                    java.lang.Float.compare(args[offset + 3], 0.0f) != 0,
                                    java.lang.Float.compare(args[offset + 4], 0.0f) != 0,
                                    args[offset + 5], args[offset + 6]
                                )
                            )
                        }
                    }
                    'C' -> {
                        val last = count - 6
                        for (offset in 0..last step 6) {
                            list.add(
                                CurveNode(
                                    args[offset], args[offset + 1], args[offset + 2],
                                    args[offset + 3], args[offset + 4], args[offset + 5]
                                )
                            )
                        }
                    }
                    'H' -> {
                        val last = count - 1
                        for (offset in 0..last) {
                            list.add(HorizontalNode(args[offset]))
                        }
                    }
                    'L' -> {
                        val last = count - 2
                        for (offset in 0..last step 2) {
                            list.add(LineNode(args[offset], args[offset + 1]))
                        }
                    }
                    'M' -> {
                        // 'M' emits a move for the first pair and turns every further pair into a
                        // line; 6 numbers give one MoveNode and two LineNodes. Fewer than 2
                        // numbers add nothing.
                        val last = count - 2
                        if (last >= 0) {
                            list.add(MoveNode(args[0], args[1]))
                            while (position <= last) {
                                list.add(LineNode(args[position], args[position + 1]))
                                position += 2
                            }
                        }
                    }
                    'Q' -> {
                        val last = count - 4
                        for (offset in 0..last step 4) {
                            list.add(QuadNode(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]))
                        }
                    }
                    'S' -> {
                        val last = count - 4
                        for (offset in 0..last step 4) {
                            list.add(SmoothCurveNode(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]))
                        }
                    }
                    'T' -> {
                        val last = count - 2
                        for (offset in 0..last step 2) {
                            list.add(SmoothQuadNode(args[offset], args[offset + 1]))
                        }
                    }
                    'V' -> {
                        val last = count - 1
                        for (offset in 0..last) {
                            list.add(VerticalNode(args[offset]))
                        }
                    }
                    'Z', 'z' -> {
                        // Upper- and lowercase close share one node instance.
                        list.add(ClosePath.instance)
                    }
                    'a' -> {
                        val last = count - 7
                        for (offset in 0..last step 7) {
                            list.add(
                                RelativeArcNode(
                                    args[offset], args[offset + 1], args[offset + 2],
                                    java.lang.Float.compare(args[offset + 3], 0.0f) != 0,
                                    java.lang.Float.compare(args[offset + 4], 0.0f) != 0,
                                    args[offset + 5], args[offset + 6]
                                )
                            )
                        }
                    }
                    'c' -> {
                        val last = count - 6
                        for (offset in 0..last step 6) {
                            list.add(
                                RelativeCurveNode(
                                    args[offset], args[offset + 1], args[offset + 2],
                                    args[offset + 3], args[offset + 4], args[offset + 5]
                                )
                            )
                        }
                    }
                    'h' -> {
                        val last = count - 1
                        for (offset in 0..last) {
                            list.add(RelativeHorizontalNode(args[offset]))
                        }
                    }
                    'l' -> {
                        val last = count - 2
                        for (offset in 0..last step 2) {
                            list.add(RelativeLineNode(args[offset], args[offset + 1]))
                        }
                    }
                    'm' -> {
                        // Mirrors 'M', but both the move and the follow-on lines are relative.
                        val last = count - 2
                        if (last >= 0) {
                            list.add(RelativeMoveNode(args[0], args[1]))
                            while (position <= last) {
                                list.add(RelativeLineNode(args[position], args[position + 1]))
                                position += 2
                            }
                        }
                    }
                    'q' -> {
                        val last = count - 4
                        for (offset in 0..last step 4) {
                            list.add(RelativeQuadNode(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]))
                        }
                    }
                    's' -> {
                        val last = count - 4
                        for (offset in 0..last step 4) {
                            list.add(
                                RelativeSmoothCurveNode(args[offset], args[offset + 1], args[offset + 2], args[offset + 3])
                            )
                        }
                    }
                    't' -> {
                        val last = count - 2
                        for (offset in 0..last step 2) {
                            list.add(RelativeSmoothQuadNode(args[offset], args[offset + 1]))
                        }
                    }
                    'v' -> {
                        val last = count - 1
                        for (offset in 0..last) {
                            list.add(RelativeVerticalNode(args[offset]))
                        }
                    }
                    else -> throw IllegalArgumentException("Unknown command for: $command")
                }
                // Scanning resumes where argument collection stopped.
                index = next
            } else {
                index = next
            }
        }
    }

    /**
     * Loads the bundle stored under the registry key into restoredState, attaching the registry
     * first if needed. This is allowed only once and only while the owner's lifecycle is below
     * STARTED. A missing bundle or key leaves restoredState null but still marks the registry
     * restored.
     */
    fun performRestore(bundle: Bundle?) {
        val registry = primary as SavedStateRegistryProvider
        val owner = registry.owner
        if (!registry.attached) {
            registry.attach()
        }
        if (owner.lifecycle().currentState.compareTo(LifecyclePhase.STARTED) < 0) {
            if (!registry.restored) {
                registry.restoredState =
                    if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                        BundleUtils.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
                    } else {
                        null
                    }
                registry.restored = true
                return
            }
            // A second restore is refused.
            Preconditions.fail("SavedStateRegistry was already restored.")
            return
        }
        Failures.failState("performRestore cannot be called when owner is ", owner.lifecycle().currentState)
    }

    /**
     * Builds one bundle from the restored state not yet consumed plus a fresh save from every
     * registered provider, so a provider's output replaces a restored entry with the same key. The
     * result is stored under the registry key only when non-empty.
     */
    fun performSave(outBundle: Bundle) {
        val registry = primary as SavedStateRegistryProvider
        val state = Bundles.of()
        val restored = registry.restoredState
        if (restored != null) {
            state.putAll(restored)
        }
        // Providers are iterated under the same lock registerProvider uses, so registrations
        // cannot change the map during the walk.
        synchronized(registry.lock) {
            val providers = registry.providers
            val keys = providers.keys
            val values = providers.values
            val metadata = providers.metadata
            // Metadata is walked in 8-slot groups up to its second-to-last word. For a one-word
            // array lastGroup is -1 and nothing is scanned.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // Each metadata byte below 0x80 marks an occupied slot.
                    if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                        // Full groups scan all 8 slots, the last group 7. For group < lastGroup,
                        // (group - lastGroup).inv() is non-negative and shifts to 0; at group ==
                        // lastGroup it is -1 and shifts to 1.
                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            if ((0xffL and word) < 128L) {
                                // The slot position is group * 8 + slot and indexes keys and
                                // values in parallel.
                                val position = (group shl 3) + slot
                                val key = keys[position]
                                val provider = values[position] as StateProvider
                                val name = key as String
                                val saved = provider.saveState()
                                state.putBundle(name, saved)
                            }
                            word = word shr 8
                        }
                        // A partially scanned group can only be the last one, so the walk ends
                        // there.
                        if (slots != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        if (!state.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    /**
     * Merges edit into the pending record when both are mergeable, of the same type and less than
     * 5000 apart in timestamp. Otherwise the pending record is committed to history and edit
     * becomes pending.
     */
    fun record(edit: TextEditRecord) {
        val pending = secondary as StateCell<Any?>
        val inserted = edit.inserted
        val snapshot = SnapshotAccess.current()
        val observer: Function1<Any, Unit>? = if (snapshot != null) snapshot.readObserver else null
        val previous = SnapshotAccess.makeNonObservable(snapshot)
        val value = try {
            pending.value as TextEditRecord?
        } finally {
            SnapshotAccess.restore(snapshot, previous, observer)
        }
        if (value == null) {
            pending.value = edit
            return
        }
        val mergeable = value.mergeable
        val deleted = value.deleted
        val previousInserted = value.inserted
        val position = value.index
        val type = value.type
        val merged: TextEditRecord?
        if (mergeable) {
            val editMergeable = edit.mergeable
            val editDeleted = edit.deleted
            val editIndex = edit.index
            if (editMergeable) {
                val time = edit.timestamp
                val previousTime = value.timestamp
                // Edits are merged only when typed in quick succession and not across line breaks.
                if (time >= previousTime && time - previousTime < 5000L && previousInserted != "\n" &&
                    previousInserted != "\r\n" && inserted != "\n" && inserted != "\r\n" && type == edit.type
                ) {
                    // Inserts merge when the new one starts where the previous inserted text ends.
                    // Inserting "b" at 3 after "a" was inserted at 2 gives one record inserting
                    // "ab" at 2.
                    if (type == EditType.Insert && previousInserted.length + position == editIndex) {
                        merged = TextEditRecord(
                            value.index, "", Strings.concat(previousInserted, inserted),
                            value.selectionBefore, edit.selectionAfter, value.timestamp, false, 64
                        )
                    } else if (type == EditType.Delete && value.deletionAnchor() == edit.deletionAnchor() &&
                        (value.deletionAnchor() == TextAnchor.Start || value.deletionAnchor() == TextAnchor.End)
                    ) {
                        // Deletes merge when the new deletion ends where the previous one began.
                        // Deleting "a" at 1 after "b" was deleted at 2 gives one record deleting
                        // "ab" at 1.
                        if (position == editDeleted.length + editIndex) {
                            merged = TextEditRecord(
                                edit.index, Strings.concat(editDeleted, deleted), "",
                                value.selectionBefore, edit.selectionAfter, value.timestamp, false, 64
                            )
                        } else {
                            val start = value.index
                            // Deletes at the same index are combined with Strings.merge and keep
                            // that index; any other arrangement starts a new record.
                            merged = if (start == editIndex) {
                                TextEditRecord(
                                    start, Strings.merge(deleted, editDeleted), "",
                                    value.selectionBefore, edit.selectionAfter, value.timestamp, false, 64
                                )
                            } else {
                                null
                            }
                        }
                    } else {
                        merged = null
                    }
                } else {
                    merged = null
                }
            } else {
                merged = null
            }
        } else {
            merged = null
        }
        if (merged != null) {
            pending.value = merged
            return
        }
        // commit pushes the old pending record and clears the cell, so edit must be stored after
        // it.
        commit()
        pending.value = edit
    }

    /**
     * Requires existing tokens. With none, or when refresh fails with the invalid-grant error
     * code, it throws AuthRequiredException; other token errors are rethrown unchanged.
     */
    suspend fun refreshCredentials(): Credentials {
        val session = primary as AuthSession
        if (session.tokens.value == null) {
            throw AuthRequiredException(null)
        }
        try {
            val result = session.refresh() as RefreshResult
            val tokens = result.tokens
            return Credentials(tokens.access, tokens.refresh)
        } catch (error: TokenErrorException) {
            if (error.error == ErrorCodes.invalidGrant) {
                throw AuthRequiredException(error)
            }
            throw error
        }
    }

    /**
     * Rejects a duplicate key rather than replacing the existing provider. The check and the
     * insert happen under one lock, so two concurrent registrations of the same key cannot both
     * succeed.
     */
    fun registerProvider(key: String, provider: StateProvider) {
        val registry = primary as SavedStateRegistryProvider
        synchronized(registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.providers.set(key, provider)
        }
    }

    /**
     * Only kind 25 has a custom form, printing the lower and upper insets; every other kind uses
     * the default representation.
     */
    override fun toString(): String {
        return if (kind.toInt() == 25) {
            "Bounds{lower=${primary as Insets} upper=${secondary as Insets}}"
        } else {
            super.toString()
        }
    }

    companion object {
        /**
         * Recursively notifies position-aware modifier nodes of a layout node, then its children.
         * Nodes at depth 0 are skipped together with their subtree. A node whose layout is idle,
         * not pending, active and placed has its modifier chain scanned.
         */
        @JvmStatic
        fun dispatchPositioned(node: TreeNode) {
            if (node.depth > 0) {
                if (node.layoutDelegate.state == LayoutPhase.Idle && !node.measurePending() &&
                    !node.layoutPending() && !node.deactivated && node.isPlaced()
                ) {
                    var current: Modifier.Node? = node.nodeChain.head as Modifier.Node
                    // The aggregate mask on the head shows whether any node in the chain has kind
                    // bit 0x100, so chains without it are skipped without walking.
                    if (current!!.aggregateChildKindSet and 0x100 != 0) {
                        while (current != null) {
                            if (current.kindSet and 0x100 != 0) {
                                var candidate: Modifier.Node? = current
                                var stack: ObjectRingBuffer<Modifier.Node>? = null
                                // Depth-first walk over a node and its delegates. A single
                                // matching delegate is followed directly, while two or more are
                                // pushed, with the pending candidate, onto a lazily created stack
                                // and popped one by one.
                                while (candidate != null) {
                                    if (candidate is PositionAwareNode) {
                                        candidate.onPositioned(ViewBounds2.requireCoordinator(candidate, 256))
                                    } else if (candidate.kindSet and 0x100 != 0 && candidate is DelegatingNode) {
                                        var child = candidate.delegate
                                        var matches = 0
                                        while (child != null) {
                                            if (child.kindSet and 0x100 != 0) {
                                                matches++
                                                if (matches == 1) {
                                                    candidate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectRingBuffer(0, arrayOfNulls<Modifier.Node>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        // With exactly one match the loop continues on that
                                        // delegate without popping the stack.
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    candidate = ViewBounds2.pop(stack)
                                }
                            }
                            // Stops once no later node in the chain has the bit.
                            if (current.aggregateChildKindSet and 0x100 == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                // Cleared even when the node was not eligible for notification, and before its
                // children are visited.
                node.needsPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                for (index in 0 until size) {
                    dispatchPositioned(content[index] as TreeNode)
                }
            }
        }
    }
}
