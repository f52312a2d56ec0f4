/*
 * Handles an event value in one of two modes chosen at construction. In mode 0 the value is taken
 * as a distinct id and runs an identify flow against the shared analytics client. In mode 1 it is
 * passed as an auth response to a flow state client. In the identify flow, the stored id, the
 * anonymous id and the client's identified flag decide whether the result is a $identify merge, a
 * $set, or only a log entry. A null value instead resets the facade when the current and anonymous
 * ids differ.
 */
package unnamed

import android.util.Log

/**
 * The mode is 0 for the no-argument constructor and INSTANCE, and 1 for the launcher constructor;
 * only zero versus nonzero is tested.
 */
class AuthEventHandler private constructor(private val mode: Byte) : EventHandler {

    constructor() : this(0)

    constructor(launcher: AuthFlowLauncher) : this(1)

    companion object {
        val INSTANCE: AuthEventHandler = AuthEventHandler(0)
    }

    override suspend fun process(value: Any?): Unit {
        if (mode != 0.toByte()) {
            authenticate(value as String?)
            return
        }
        val distinctId = value as String?
        val instance = AnalyticsClient.facade
        val client = AnalyticsClient.shared

        val currentDistinctId = client.distinctId()
        // With a null value, reset runs only when the current distinct id differs from this; a
        // disabled client compares against an empty string instead of the anonymous id.
        val noIdentified = if (!client.isEnabled()) "" else client.anonymousId()
        val idsAreEqual = currentDistinctId == noIdentified

        if (distinctId != null) {
            if (client.distinctId() == distinctId) return
            // When the client is disabled or identify is not allowed, the call ends silently with
            // no log entry.
            if (client.isEnabled() && client.canCall("identify", false)) {
                if (!TextUtil.isBlank(distinctId)) {
                    val existingId = client.storedDistinctId()
                    val nextPropChanges = mutableMapOf<String, String>()
                    val anonId = client.anonymousId()

                    if (!TextUtil.isBlank(anonId)) {
                        nextPropChanges["\$anon_distinct_id"] = anonId
                    } else {
                        val config = client.config
                        if (config != null) {
                            val logger = config.logger
                            logger?.log("identify called with invalid anonymousId: $anonId.")
                        }
                    }

                    // True when the stored id already equals the new one. Example: stored u1 and
                    // new u2 give false, so an unidentified client sends $identify; stored u2 and
                    // new u2 give true, so it sends $set.
                    val idChanged = existingId == distinctId
                    var sendMergeCall: Boolean
                    var sendSetCall: Boolean

                    // Decide and mark the identified state atomically.
                    synchronized(client.identifyLock) {
                        val hasHadOptOut = client.isIdentified()
                        sendMergeCall = !idChanged && !hasHadOptOut
                        sendSetCall = idChanged && !hasHadOptOut
                        if (sendMergeCall || sendSetCall) {
                            client.setIdentified(true)
                        }
                    }

                    if (sendMergeCall || sendSetCall) {
                        ConfigHelper.refresh(client.config)
                    }

                    if (sendMergeCall) {
                        val extra = client.resolveExtra(distinctId, null, null)
                        client.capture("\$identify", distinctId, nextPropChanges, null, null, null, null, extra ?: "")

                        if (!TextUtil.isBlank(existingId)) {
                            // The former distinct id is kept as the anonymous id before the new
                            // distinct id is written below.
                            client.preferences().setValue("anonymousId", existingId)
                        } else {
                            val config = client.config
                            if (config != null) {
                                val logger = config.logger
                                logger?.log("identify called with invalid former distinctId: $existingId.")
                            }
                        }

                        client.preferences().setValue("distinctId", distinctId)
                        client.updateState()

                        // Persistence is optional; without it, only the refresh below follows.
                        val variantsPersistence = client.persistence
                        if (variantsPersistence != null) {
                            val storage = variantsPersistence.executor
                            val task = PersistenceTask(variantsPersistence, 0.toByte())
                            try {
                                storage.execute(task)
                            } catch (e: Throwable) {
                                // A rejected task is ignored.
                            }
                        }
                        client.refresh()
                    } else if (sendSetCall) {
                        client.preferences().setValue("distinctId", distinctId)
                        val empty = EmptyProperties.INSTANCE
                        val extra = client.resolveExtra(distinctId, null, null)
                        client.capture("\$set", distinctId, null, empty, empty, null, null, extra ?: "")
                    } else {
                        // Reached when the client is already identified, so nothing is sent.
                        val config = client.config
                        if (config != null) {
                            val logger = config.logger
                            logger?.log("already identified with id: $distinctId.")
                        }
                    }
                } else {
                    val config = client.config
                    if (config != null) {
                        val logger = config.logger
                        logger?.log("identify call not allowed, distinctId is invalid: $distinctId.")
                    }
                }
            }
        } else if (!idsAreEqual) {
            instance.reset()
        }
    }

    /**
     * Any Exception, including the IllegalStateException for an unset provider, is logged under
     * the AuthFlowLauncher tag instead of propagating to process.
     */
    suspend fun authenticate(lokksmith: String?) {
        try {
            val lokksmithProvider = ProviderHolder.provider ?: throw IllegalStateException("SingletonLokksmithProvider must be initialized via SingletonLokksmithProvider.set()")
            val lokksmithClient = FlowStateClient(lokksmithProvider, 0.toByte())
            lokksmithClient.handleResponse(lokksmith)
        } catch (e: Exception) {
            Log.e("AuthFlowLauncher", "Received exception in AuthFlowStateResponseHandler.onResponse()", e)
        }
    }
}
