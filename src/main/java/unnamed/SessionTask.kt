/*
 * Packs three suspend jobs into one class. Each constructor sets mode and stores its arguments in
 * shared untyped fields, and invoke dispatches on mode to a handler that casts those fields back.
 * What a field holds depends on the constructor, so each handler's casts must match the
 * constructor that set its mode.
 */
package unnamed

class SessionTask : suspend () -> Unit {
    private val scope: String
    private val attachments: Any?
    private val picked: Any?
    private val messages: Any?
    private val mode: Byte
    private val target: Any?

    constructor(
        store: DialogTurnPack,
        scope: String,
        attachments: List<CapturedFile>,
        messages: List<SessionMessage>,
        opts: RequestOptions
    ) {
        // Mode 1 sends a dialog turn: target holds the store, picked holds the messages and
        // messages holds the options, so the field names do not match what they hold.
        mode = 1.toByte()
        target = store
        this.scope = scope
        this.attachments = attachments
        this.picked = messages
        this.messages = opts
    }

    constructor(
        repo: SkillRepository,
        scopeRef: String,
        query: String,
        holder: f13<ApiResponse<String>?>
    ) {
        // Mode 2 fetches a skill resource: attachments holds the result holder, picked holds the
        // repository, and target stays null.
        mode = 2.toByte()
        this.picked = repo
        this.scope = scopeRef
        this.messages = query
        this.attachments = holder
        target = null
    }

    constructor(
        direction: LoadMode,
        client: KeyedClient,
        items: List<HookActionRequestDto>,
        scope: String,
        key: String
    ) {
        // Mode 0 submits a rating: target holds the load direction, picked the client, attachments
        // the hook requests and messages the key.
        this.mode = 0.toByte()

        target = direction
        this.picked = client
        this.attachments = items
        this.scope = scope
        this.messages = key
    }

    override suspend fun invoke(): Unit =
        when (mode) {
            0.toByte() -> handleModeA()
            1.toByte() -> handleModeB()
            else -> handleModeC()
        }

    private suspend fun handleModeA(): Unit {
        val key = messages as String
        val modePick = target as LoadMode
        val client = picked as KeyedClient
        // Only downward loads build a plan; otherwise an empty call is used.
        val runMode =
            if (modePick == LoadMode.DOWN) {
                KeyedClient.planFor(scope, attachments as List<HookActionRequestDto>)
            } else {
                // This fallback plan has null items, which become an empty rule list in the DTO
                // below.
                RatingPlan(null, null, 17.toByte())
            }

        val captureCmd = TurnRatingDto(
            runMode.text as String,
            runMode.items as List<HookRuleDto>? ?: emptyList(),
            modePick,
            key,
            (client.settings as ClientSettings).instanceId()
        )

        client.submit(key, captureCmd, PlanFollowUpTask(client, runMode, modePick, key))
    }

    private suspend fun handleModeB(): Unit {
        val opts = messages as RequestOptions
        val t0dCurrent = target as DialogTurnPack
        val attachmentsCurrent = attachments as List<CapturedFile>
        val messagesCurrent = picked as List<SessionMessage>
        // The sync code is read before execute and cleared only after execute returns normally, so
        // one send uses it.
        val syncCode = opts.syncCode.value
        t0dCurrent.execute(TurnSendTask(t0dCurrent, messagesCurrent, scope, attachmentsCurrent, syncCode))
        opts.syncCode.value = null
    }

    private suspend fun handleModeC(): Unit {
        val ref = attachments as f13<ApiResponse<String>?>
        val repo = picked as SkillRepository
        val query = messages as String
        // Mode byte 0 selects the DialogApi path, and the result of runSuspend is written into the
        // shared holder.
        ref.value = Coroutines.runSuspend(RemoteFetchContinuation(repo, scope, query, 0))
    }
}
