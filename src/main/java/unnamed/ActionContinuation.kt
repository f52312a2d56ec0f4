/*
 * A suspending function object whose kind byte picks one of six operations, reading the four
 * stored values in different roles for each kind. Kind 0 feeds an HTTP response to a hook, kind 1
 * sends an urgent dialog message, and kind 2 creates a titled dialog and stores a draft. Kind 3
 * creates through a spend store, kind 4 writes a skill file, and any other kind saves a skill.
 * Callers must place values in the slots that kind expects, or the casts in invoke fail.
 */
package unnamed

class ActionContinuation(
    savedOwner: Any?,
    savedText: String?,
    argument: Any?,
    extra: Any?,
    kind: Byte
) : suspend () -> Any? {
    private val savedOwner: Any? = savedOwner
    private val savedText: String? = savedText
    private val argument: Any? = argument
    private val extra: Any? = extra
    private val kind: Byte = kind

    /**
     * Builds kind 0, with the response in the argument slot and the hook in the extra slot.
     */
    constructor(detail: ResponseHook, response: HttpResponse) : this(null, null, response, detail, 0)

    /** The form with the (unused) completion before the kind, as DialogStarter builds kind 2. */
    constructor(savedOwner: Any?, savedText: String?, argument: Any?, extra: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int) :
        this(savedOwner, savedText, argument, extra, kind.toByte())

    override suspend fun invoke(): Any? {
        // Slot roles change per kind: kind 2 casts savedOwner to a dialog id String, while kinds 3
        // to 5 cast it to a store or repository.
        return when (kind) {
            0.toByte() -> runSkillTurn(extra as ResponseHook, argument as HttpResponse)
            1.toByte() -> sendUrgentMessage(savedOwner as DialogSession, savedText as String, argument as List<*>, extra as List<*>)
            2.toByte() -> createDialogFromQueue(savedText as String, savedOwner as String?, argument as List<*>, extra as RequestStateStore)
            3.toByte() -> createDialogWithSpend(savedOwner as SpendStore, savedText as String, argument as String, extra as String?)
            4.toByte() -> loadSkillFromRepository(savedOwner as SkillRepository, savedText as String, argument as String, extra as String)
            else -> updateSkillName(savedOwner as SkillRepository, savedText as String, argument as String, extra as String)
        }
    }

    private suspend fun runSkillTurn(detail: ResponseHook, response: HttpResponse): Any? {
        val handler = detail.onResponse
        val client: HttpClient = response.exchange().client
        // The body is read before the handler runs, so the handler gets the client, the response
        // and the body together.
        val body = detail.bodyReader.read()
        return handler(ResponseContext(client, response, body))
    }

    private suspend fun sendUrgentMessage(session: DialogSession, text: String, messages: List<*>, extraMessages: List<*>): Any? {
        // With no current turn, this throws before any request is sent.
        val turnId = session.currentTurnId ?: throw SessionException("No turn runs", null)
        val client = session.httpClient
        val api = DialogApi(client, 26.toByte())
        val payload = DialogSession.toPayload(text, messages, extraMessages)
        val dialogId = session.dialogId
        val config = session.config
        val message: MessageBody = Coroutines.unwrap(api.sendUrgent(payload, dialogId, turnId, config))
        val status = message.status
        val messageId = message.id

        // Only a SENT status records a pending message; any other status makes the session resync.
        if (status == MessageStatus.SENT) {
            // An urgent copy of this message is already known to the session.
            if (session.previousMessages.any { it.id == "urgent-$messageId" }) {
                return message
            }
            val attachments = session.attachments
            val count = messages.size
            // The pending entry keeps the message id, the number of messages given in this send,
            // and the text, and is then published.
            session.attachments = attachments + PendingMessage(messageId, count, text)
            session.publish()
        } else {
            session.resync()
        }
        return message
    }

    private suspend fun createDialogFromQueue(text: String, dialogId: String?, items: List<*>, store: RequestStateStore): Any? {
        val first = items.firstOrNull() as PendingRef?
        val fallback: String? = first?.fileName
        // The title is the trimmed first line of the text; if that is blank, the first item's file
        // name is used.
        var title = text.lineSequence().first().trim()
        if (title.isEmpty()) {
            title = fallback ?: ""
        }
        // A 75-character title becomes its first 59 characters plus an ellipsis, 60 in all; a
        // title of exactly 60 is kept whole.
        val shortTitle = if (title.length > 60) title.take(59) + "\u2026" else title
        val request = NewDialogRequest(dialogId, shortTitle)
        val client = store.source as HttpClient
        val api = DialogApi(client, false, 0.toShort())
        val config = store.context as RequestSpec
        val dialog: DialogDto = Coroutines.unwrap(api.createDialog(request, config))
        store.setItems(listOf(dialog))

        if (dialogId != null) {
            // A reload runs only when an existing dialog id was passed.
            store.reloadLatest()
        }
        val newId = dialog.id
        // The draft is keyed by the new dialog's id and keeps the text, the passed dialog id and
        // the items.
        store.pendingDraft = Pair2(newId, DraftState(text, dialogId, items))
        return dialog
    }

    private suspend fun createDialogWithSpend(store: SpendStore, text: String, first: String, second: String?): Any? {
        try {
            store.create(text, first, second)
        } catch (error: LoadException) {
            val status = error.statusCode()
            // Only status 409 is handled here; a missing status or any other code is rethrown.
            if (status == null || status != 409) throw error
            // Without the second value, a reset runs under the store's lock and the 409 is
            // rethrown.
            if (second == null) {
                store.runLocked(ResetAction(store, null, 4.toByte()))
                throw error
            }
            // With the second value, the existing entry is fetched and returned as a conflict
            // result instead of an error.
            val existing: ExistingEntry = Coroutines.runScoped(FetchAction(store, text, null, 2.toByte()))
            return SaveConflicted(existing)
        }
        return SaveSucceeded
    }

    private suspend fun loadSkillFromRepository(repository: SkillRepository, name: String, first: String, second: String): Any? {
        try {
            val path = SkillPaths.path(name, first, second)
            val detail: SkillDetailDto = Coroutines.runScoped(WriteSkillFile(repository, path, null, name, "SKILL.md", null))
            return detail
        } catch (error: LoadException) {
            // Errors other than a conflict pass through unchanged; a conflict runs cleanup and is
            // then wrapped in a SkillConflictException.
            if (!ErrorUtils2.isConflict(error)) throw error
            ErrorUtils2.runScoped(SkillCleanup(repository, null, 0.toByte()))
            throw SkillConflictException("The skill's name is taken", error)
        }
    }

    private suspend fun updateSkillName(repository: SkillRepository, name: String, first: String, second: String): Any? {
        val client = repository.source
        val pages = PageRepository(client)
        // The save uses the repository's source, name and scope, and the returned info is cached
        // under the skill name.
        val detail: SkillDetailDto = Coroutines.unwrap(pages.saveSkill(name, first, second, repository.name, repository.scope))
        val info = detail.info
        repository.cacheSkill(name, info)
        return detail
    }
}
