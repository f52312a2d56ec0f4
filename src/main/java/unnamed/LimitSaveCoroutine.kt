/*
 * Runs one of four suspendable bodies, chosen by `variant`: a work step with an error notice on
 * failure, saving or removing a limit, encrypting a value into preferences, or running a recompose
 * loop. `invoke` copies the instance through `create` and starts the copy, so each run gets its
 * own state. `invokeSuspend` is a two-step state machine keyed on `suspended`: the first entry
 * does the work up to one call that may suspend, and a resumed entry finishes it. The fields are
 * shared slots whose meaning depends on the variant, and variants 2 and 3 move their locals into
 * `subject`, `param` and `sink` before suspending.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.security.keystore.KeyPermanentlyInvalidatedException
import com.zalsano.app.plus.R
import java.security.KeyStore
import java.security.UnrecoverableEntryException
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.SecretKey

// One coroutine body per variant:
// 0 -> runs a work step and reports a failure
// 1 -> saves or removes a limit and reports the outcome
// 2 -> encrypts a value with a keystore key and stores it Base64-encoded
// 3 -> registers the recompose loop as running and runs its block
class LimitSaveCoroutine : SuspendBlock, BinaryFunction {
	/**
	 * False on first entry. It is set to true just before the call that may suspend, so a resumed
	 * `invokeSuspend` takes the other branch.
	 */
	@JvmField
	var suspended: Boolean = false
	/**
	 * Fixed by the constructor that was called, and read by all three methods to pick the matching
	 * branch.
	 */
	@JvmField
	val variant: Byte
	/**
	 * Generic slots shared by all variants, each holding a different type per variant, as the
	 * casts in `create` and `invokeSuspend` show.
	 */
	@JvmField
	var subject: Any? = null
	@JvmField
	var param: Any? = null
	@JvmField
	var sink: Any? = null
	@JvmField
	val payload: Any?
	@JvmField
	var holder: Any? = null
	@JvmField
	val owner: Any?

	constructor(runner: WorkRunner, tag: String?, scope: TaskScope, host: MessageHost, context: Context, resources: Resources, completion: Completion) : super(2, completion) {
		variant = 0
		subject = runner
		param = tag
		sink = scope
		holder = host
		owner = context
		payload = resources
	}

	/**
	 * `limit` may be null; a null limit makes variant 1 report a removal instead of a save.
	 */
	constructor(repository: LimitRepository, limit: Long?, notifier: Notifier, resources: Resources, onSaved: Callback, saving: MutableFlag, completion: Completion) : super(2, completion) {
		variant = 1
		subject = repository
		param = limit
		sink = notifier
		payload = resources
		holder = onSaved
		owner = saving
	}

	/**
	 * Only the store and plaintext are set here; `create` later puts the editor passed to `invoke`
	 * into `holder`.
	 */
	constructor(store: SecureStore, value: ByteArray, completion: Completion) : super(2, completion) {
		variant = 2
		owner = store
		payload = value
	}

	/**
	 * The task scope is not a constructor argument; `create` stores the `invoke` argument in
	 * `sink`.
	 */
	constructor(loop: RecomposeLoop, block: RunnerBlock, clock: ClockHolder, completion: Completion) : super(2, completion) {
		variant = 3
		holder = loop
		owner = block
		payload = clock
	}

	/**
	 * Each branch casts the argument to the type its variant expects, builds a fresh copy bound to
	 * `completion`, and starts it with Unit so it begins on the first-entry path.
	 */
	override fun invoke(value: Any?, completion: Any?): Any? {
		val variant = this.variant
		val unit = UnitValue.INSTANCE
		when (variant.toInt()) {
			0 -> {
				val scope = value as TaskScope
				return (create(completion as Completion, scope) as LimitSaveCoroutine).invokeSuspend(unit)
			}
			1 -> {
				val scope = value as TaskScope
				return (create(completion as Completion, scope) as LimitSaveCoroutine).invokeSuspend(unit)
			}
			2 -> {
				val editor = value as PreferenceEditor
				return (create(completion as Completion, editor) as LimitSaveCoroutine).invokeSuspend(unit)
			}
			else -> {
				val scope = value as TaskScope
				return (create(completion as Completion, scope) as LimitSaveCoroutine).invokeSuspend(unit)
			}
		}
	}

	/**
	 * Variants 0 and 1 ignore `value`. Variants 2 and 3 keep it in `holder` or `sink`, where
	 * `invokeSuspend` reads the editor or scope.
	 */
	override fun create(completion: Completion, value: Any?): Completion {
		val variant = this.variant
		val payload = this.payload
		val owner = this.owner
		when (variant.toInt()) {
			0 -> return LimitSaveCoroutine(subject as WorkRunner, param as String?, sink as TaskScope, holder as MessageHost, owner as Context, payload as Resources, completion)
			1 -> return LimitSaveCoroutine(subject as LimitRepository, param as Long?, sink as Notifier, payload as Resources, holder as Callback, owner as MutableFlag, completion)
			2 -> {
				val coroutine = LimitSaveCoroutine(owner as SecureStore, payload as ByteArray, completion)
				coroutine.holder = value
				return coroutine
			}
			else -> {
				val coroutine = LimitSaveCoroutine(holder as RecomposeLoop, owner as RunnerBlock, payload as ClockHolder, completion)
				coroutine.sink = value
				return coroutine
			}
		}
	}

	override fun invokeSuspend(result: Any?): Any? {
		val variant = this.variant
		when (variant.toInt()) {
			0 -> {
				val unit = UnitValue.INSTANCE
				val marker = CoroutineState.COROUTINE_SUSPENDED
				val suspended = this.suspended
				// On resume, `throwOnFailure` rethrows a failure carried in `result`; any
				// non-cancellation exception falls through to the error notice.
				if (suspended) {
					try {
						ResultChecks.throwOnFailure(result)
						return unit
					} catch (e: CancellationException) {
						throw e
					} catch (e: Exception) {
						// reported below
					}
				} else {
					ResultChecks.throwOnFailure(result)
					try {
						val runner = subject as WorkRunner
						this.suspended = true
						val outcome = runner.run(WorkStep(runner, null), this)
						// The expression reduces to `outcome === marker`. Returning the marker
						// suspends, and the later resume arrives with `suspended` true.
						if ((if (outcome !== marker) unit else outcome) === marker) {
							return marker
						}
						return unit
					} catch (e: CancellationException) {
						throw e
					} catch (e: Exception) {
						// reported below
					}
				}
				// Reached only after a non-cancellation exception on either path. Cancellation is
				// rethrown above and skips the notice.
				ErrorNotices.show(sink as TaskScope, holder as MessageHost, owner as Context, payload as Resources, param as String?)
				return unit
			}
			1 -> {
				val resources = payload as Resources
				val notifier = sink as Notifier
				val limit = param as Long?
				val saving = owner as MutableFlag
				val marker = CoroutineState.COROUTINE_SUSPENDED
				val suspended = this.suspended
				if (!suspended) {
					ResultChecks.throwOnFailure(result)
				}
				try {
					try {
						if (suspended) {
							ResultChecks.throwOnFailure(result)
						} else {
							val repository = subject as LimitRepository
							this.suspended = true
							// If the save suspends, the resumed call skips straight to reporting
							// the outcome.
							if (repository.saveLimit(limit, this) === marker) {
								return marker
							}
						}
						// A null limit shows `limit_removed` and any number, such as 500, shows
						// `limit_saved`. The callback runs only on this success path.
						val message = resources.getString(if (limit == null) R.string.limit_removed else R.string.limit_saved)
						notifier.show(message)
						(holder as Callback).run()
					} catch (e: CancellationException) {
						throw e
					} catch (e: Exception) {
						// On failure the message is shown, but the callback is not invoked.
						val message = resources.getString(R.string.limit_save_failed)
						notifier.show(message)
					}
				} catch (e: Throwable) {
					saving.setValue(false)
					throw e
				}
				saving.setValue(false)
				return UnitValue.INSTANCE
			}
			2 -> {
				val marker = CoroutineState.COROUTINE_SUSPENDED
				val suspended = this.suspended
				val editor: PreferenceEditor
				val encoding: Base64Variant
				val key: PreferenceKey
				var data = result
				// A resumed call restores the editor, key and encoding from the slots filled
				// before suspension.
				if (suspended) {
					encoding = sink as Base64Variant
					key = param as PreferenceKey
					editor = subject as PreferenceEditor
					ResultChecks.throwOnFailure(result)
				} else {
					editor = holder as PreferenceEditor
					ResultChecks.throwOnFailure(result)
					key = SecureStore.VALUE_KEY
					encoding = Base64Codec.DEFAULT
					val keyManager = (owner as SecureStore).keyManager
					val alias = keyManager.alias as String
					val keyStore = keyManager.keyStore as KeyStore
					val plain = payload as ByteArray
					// `holder` is cleared and the editor, key and encoding move to `subject`,
					// `param` and `sink`, the slots the resumed branch reads.
					this.holder = null
					this.subject = editor
					this.param = key
					this.sink = encoding
					this.suspended = true
					var cipher: Cipher
					try {
						cipher = Cipher.getInstance("AES/GCM/NoPadding")
						var secretKey: SecretKey? = null
						try {
							// A missing alias, an entry that is not a secret key, or an
							// `UnrecoverableEntryException` all lead to generating a new key.
							val entry = keyStore.getEntry(alias, null)
							val secretEntry = if (entry is KeyStore.SecretKeyEntry) entry else null
							if (secretEntry != null) {
								secretKey = secretEntry.secretKey
							}
						} catch (e: UnrecoverableEntryException) {
							// falls back to a new key below
						}
						if (secretKey == null) {
							secretKey = keyManager.generateKey()
						}
						// Initialising without parameters lets the provider choose the IV, which
						// is read back from `cipher.iv` after encryption.
						cipher.init(Cipher.ENCRYPT_MODE, secretKey)
					} catch (e: KeyPermanentlyInvalidatedException) {
						// A permanently invalidated key is deleted and replaced by a new one
						keyStore.deleteEntry(alias)
						cipher = Cipher.getInstance("AES/GCM/NoPadding")
						cipher.init(Cipher.ENCRYPT_MODE, keyManager.generateKey())
					}
					val encrypted = cipher.doFinal(plain)
					val iv = cipher.iv
					// The stored bytes are the IV followed by the ciphertext, so a reader must
					// split them at the IV length before decrypting.
					val combined: Any = ByteArrays.concat(iv, encrypted)
					if (combined === marker) {
						return marker
					}
					data = combined
				}
				// The combined bytes are Base64-encoded with the default variant and written under
				// `VALUE_KEY`.
				val encoded = Base64Codec.encode(encoding, data as ByteArray)
				editor.set(key, encoded)
				return UnitValue.INSTANCE
			}
			else -> {
				val scope = sink as TaskScope
				val marker = CoroutineState.COROUTINE_SUSPENDED
				val suspended = this.suspended
				val handle: ObserverHandle
				val job: JobHandle
				var failure: Throwable? = null
				if (!suspended) {
					ResultChecks.throwOnFailure(result)
					job = Coroutines.jobOf(scope.coroutineContext())
					val loop = holder as RecomposeLoop
					// Under the state lock, a closed loop, a state at or before `ShuttingDown` in
					// `LoopState` order, or an existing runner job is rejected before `job` is
					// recorded as the runner.
					synchronized(loop.stateLock) {
						val cause = loop.closeCause
						if (cause != null) {
							throw cause
						}
						if ((loop.state.getValue() as LoopState).compareTo(LoopState.ShuttingDown) <= 0) {
							throw IllegalStateException("Recomposer shut down")
						}
						if (loop.runnerJob != null) {
							throw IllegalStateException("Recomposer already running")
						}
						loop.runnerJob = job
						if (loop.deriveStateLocked() != null) {
							RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
						}
					}
					val observer = SnapshotObserver(holder as RecomposeLoop, 27.toByte())
					// The global snapshot is advanced before the observer is appended to
					// `applyObservers` under the snapshot lock. The returned handle is what
					// removes it during cleanup.
					SnapshotGlobals.advance(SnapshotGlobals.globalSnapshot)
					synchronized(SnapshotGlobals.lock) {
						SnapshotGlobals.applyObservers = Lists.plus(SnapshotGlobals.applyObservers, observer)
					}
					handle = ApplyObserverHandle(observer)
					val info = (holder as RecomposeLoop).info
					// Adds this loop's info to the shared set of running loops
					do {
						val running = RecomposeLoop.RUNNING
						val current = running.getValue() as OrderedSet
						val links = current.links
						val updated: OrderedSet
						// The set is a linked map from each info to `Links(previous, next)`, with
						// `Sentinel.NONE` marking no neighbour. Adding b to [a] relinks a to (a's
						// previous, b), adds b as (a, NONE) and makes b the last entry. If the
						// info is already present, `updated === current` ends the CAS loop without
						// a write.
						if (links.containsKey(info)) {
							updated = current
						} else if (current.isEmpty()) {
							val none = Sentinel.NONE
							val map = links.put(info, Links(none, none))
							updated = OrderedSet(info, info, map)
						} else {
							val last = current.last
							val entry = links.get(last) as Links
							val map = links.put(last, Links(entry.previous, info)).put(info, Links(last, Sentinel.NONE))
							updated = OrderedSet(current.first, info, map)
						}
					} while (current !== updated && !running.compareAndSet(current, updated))
					var outcome: Any? = null
					try {
						// The known compositions are read under the lock, then every
						// `Invalidatable` slot in their slot tables is invalidated before the
						// block runs.
						val compositions = synchronized(loop.stateLock) {
							loop.knownCompositions()
						}
						val size = compositions.size
						for (i in 0 until size) {
							for (slot in (compositions.get(i) as CompositionNode).slotTable.slots) {
								val target = if (slot is Invalidatable) slot else null
								if (target != null) {
									target.invalidate()
								}
							}
						}
						val block = ScopeBlock(owner as RunnerBlock, payload as ClockHolder, null, 10.toByte())
						// The job and observer handle are saved into `subject` and `param`, so a
						// resumed call can clean up without the locals.
						this.sink = null
						this.subject = job
						this.param = handle
						this.suspended = true
						outcome = Coroutines.coroutineScope(block, this)
					} catch (e: Throwable) {
						failure = e
					}
					if (failure == null && outcome === marker) {
						return marker
					}
				} else {
					// On resume, the job and handle come back from the slots, and a failure
					// carried in `result` is captured rather than thrown.
					handle = param as ObserverHandle
					job = subject as JobHandle
					try {
						ResultChecks.throwOnFailure(result)
					} catch (e: Throwable) {
						failure = e
					}
				}
				// Cleanup runs on every exit that does not suspend. The runner job is cleared only
				// if it is still this job, so a newer runner is left in place.
				handle.dispose()
				val loop = holder as RecomposeLoop
				synchronized(loop.stateLock) {
					if (loop.runnerJob === job) {
						loop.runnerJob = null
					}
					if (loop.deriveStateLocked() != null) {
						RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
					}
				}
				val info = loop.info
				// Removes this loop's info from the shared set of running loops
				do {
					val running = RecomposeLoop.RUNNING
					val current = running.getValue() as OrderedSet
					val updated = current.remove(info)
				} while (current !== updated && !running.compareAndSet(current, updated))
				// The captured failure is rethrown only after the observer is disposed and the
				// loop is unregistered.
				if (failure != null) {
					throw failure
				}
				return UnitValue.INSTANCE
			}
		}
	}
}
