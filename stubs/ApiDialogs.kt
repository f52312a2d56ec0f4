// Stand-in, part of ApiServer: dialogs and their turns. A message posted to a dialog starts a turn on
// its own thread whose reply is computed from that message (its text quoted, counted, reversed and
// in capitals; attached uploads summed up and published as files; a message starting "/ask " first
// asks a question and waits for the answer ("/signin " the same with a browser sign-in form, "/run " with a command to approve, "/limit " asking to raise the spend limit); "/tool <name> " first calls that tool; "/md " answers in markdown; "/fail <code>" ends the turn failed
// with that error code) and streamed as server-sent events on
// /dialogs/{id}/events: turn.started, tool.started and tool.finished, message.delta pieces, file.published, block.added and
// block.status, urgent.input (when the turn takes an urgent message up), turn.usage, turn.completed. Stop cancels a running turn; messages posted
// while one runs wait in the dialog's queue.
package stubs

import java.io.IOException
import java.security.MessageDigest

class ApiDialogs(private val api: ApiServer) {
    private val lock = api.lock

    /** A message; its id is a number, as the service's (the app parses it). */
    class Message(val id: String, val time: Long, val role: String, var text: String, val turnId: String?,
                  val files: List<Map<String, Any?>> = emptyList()) {
        /** The reply's tool calls and published files, as the history's parts give them. */
        val parts = ArrayList<Map<String, Any?>>()
    }
    class Event(val cursor: Long, val type: String, val body: Map<String, Any?>)
    class Queued(val id: String, var text: String, val attachments: List<String>, val createdAt: Long)
    class Question(val callId: String, val blockId: String, val text: String, var answer: Map<String, Any?>? = null)
    class Turn(val id: String, val dialogId: String, val projectId: String?, val startedAt: Long) {
        var kind = "running"
        var finishedAt: Long? = null
        var spentMicros = 0L
        var modelId = ""
        var routing: Map<String, Any?> = emptyMap()
        var question: Question? = null
        var error: String? = null
        /** Urgent messages not taken up yet: their ids and texts. */
        val urgent = ArrayList<Pair<String, String>>()
        var thread: Thread? = null
    }
    class Dialog(val id: String, var projectId: String?, var title: String, val createdAt: Long) {
        var updatedAt = createdAt
        var seen = true
        var version = 1
        var rating: Map<String, Any?>? = null
        val messageRatings = LinkedHashMap<String, Map<String, Any?>>()
        val messages = ArrayList<Message>()
        val turns = LinkedHashMap<String, Turn>()
        val events = ArrayList<Event>()
        val queue = ArrayList<Queued>()
        var queuePaused = false
        val files = LinkedHashMap<String, Pair<String, ByteArray>>()
        var deleted = false
        val running: Turn? get() = turns.values.lastOrNull { it.kind == "running" || it.kind == "waiting" }
    }

    private val dialogs = LinkedHashMap<String, Dialog>()
    private var cursor = 0L

    /** Milliseconds between two streamed pieces of a reply. */
    @Volatile var stepMillis = 40L

    /** While set, a posted message is refused (500), as a failing server would. */
    @Volatile var refusePosts = false

    /** How many times the open event streams were dropped; the Last-Event-ID of each stream that came back with one. */
    private var drops = 0
    val resumedAfter = mutableListOf<Long>()

    /** Ends every open event stream, as a dropped connection would: the clients reconnect. */
    fun dropStreams() = synchronized(lock) {
        drops++
        (lock as Object).notifyAll()
    }

    fun handle(r: Route): Boolean {
        if (r.on("GET", "dialogs", "*", "events")) {
            stream(r)
            return true
        }
        synchronized(lock) { return handleLocked(r) }
    }

    private fun handleLocked(r: Route): Boolean {
        val q = r.query
        when {
            r.segments.firstOrNull() == "turns" && r.on("GET", "turns", "running") -> r.request.send(200,
                dialogs.values.mapNotNull { d -> d.running?.let { mapOf("dialogId" to d.id, "turnId" to it.id, "title" to d.title,
                    "projectId" to d.projectId, "startedAt" to api.iso(it.startedAt), "status" to it.kind) } })
            r.on("GET", "questions") -> r.request.send(200, dialogs.values.mapNotNull { d -> d.running?.question?.takeIf { it.answer == null }
                ?.let { mapOf("dialogId" to d.id, "turnId" to d.running!!.id, "callId" to it.callId, "blockId" to it.blockId,
                    "question" to it.text, "title" to d.title, "projectId" to d.projectId) } })
            r.segments.firstOrNull() != "dialogs" -> return false
            r.on("GET", "dialogs") -> r.request.send(200, api.page(dialogs.values
                .filter { q["project"] == null || it.projectId == q["project"] }.sortedByDescending { it.updatedAt }.map { dto(it) }, q))
            r.on("POST", "dialogs") -> {
                val body = r.body()
                val title = (body["title"] as? String)?.trim().orEmpty().ifEmpty { "New dialog" }
                if (title.length > 60) throw ApiError(400, "too_large")
                (body["projectId"] as? String)?.let { api.project(it) }
                r.request.send(201, dto(dialogs[add(title, body["projectId"] as? String, emptyList())]!!))
            }
            r.on("GET", "dialogs", "*") -> r.request.send(200, dto(dialog(r[1])))
            r.on("PUT|PATCH|POST", "dialogs", "*") || r.on("POST|PUT", "dialogs", "*", "move") || r.on("POST|PUT", "dialogs", "*", "rename") -> {
                val d = dialog(r[1])
                val body = r.body()
                body["version"]?.let { if (it.toString() != d.version.toString()) throw ApiError(409, "conflict") }
                ((body["title"] ?: body["name"]) as? String)?.let { title ->
                    val trimmed = title.trim()
                    if (trimmed.isEmpty()) throw ApiError(400, "unknown")
                    if (trimmed.length > 60) throw ApiError(400, "too_large")
                    if (dialogs.values.any { it !== d && it.projectId == d.projectId && it.title == trimmed }) throw ApiError(409, "dialog_name_taken")
                    d.title = trimmed
                }
                if ("projectId" in body || r.segments.getOrNull(2) == "move") {
                    d.projectId = (body["projectId"] as? String)?.also { api.project(it) }
                }
                d.version++
                d.updatedAt = api.nowMillis()
                r.request.send(200, dto(d))
            }
            r.on("DELETE", "dialogs", "*") -> {
                val d = dialog(r[1])
                d.running?.thread?.interrupt()
                d.deleted = true
                dialogs.remove(d.id)
                (lock as Object).notifyAll()
                r.request.send(204, null)
            }
            r.on("GET", "dialogs", "*", "messages") || r.on("GET", "dialogs", "*", "history") -> {
                val d = dialog(r[1])
                val limit = (q["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 200)
                val older = d.messages.filter { m -> q["before"]?.toLongOrNull()?.let { m.time < it } ?: true }
                val slice = older.takeLast(limit)
                val turnIds = slice.mapNotNull { it.turnId }.toSet()
                r.request.send(200, mapOf("messages" to slice.map { messageDto(it) }, "hasMore" to (older.size > slice.size),
                    "turnStatuses" to d.turns.values.filter { it.id in turnIds }.associate { it.id to turnStatus(it) },
                    "serverTime" to System.currentTimeMillis()))
            }
            r.on("POST", "dialogs", "*", "turns") || r.on("POST", "dialogs", "*", "messages") -> {
                val body = r.body()
                val attachments = (body["attachments"] as? List<*>).orEmpty().map { if (it is Map<*, *>) it["id"].toString() else it.toString() } +
                    (body["fileIds"] as? List<*>).orEmpty().map { it.toString() }
                val id = post(r[1], body["text"] as? String ?: "", attachments)
                val d = dialog(r[1])
                val turn = d.turns[id]
                r.request.send(if (turn != null) 201 else 202, if (turn != null) turnDto(d, turn) else mapOf("id" to id,
                    "queued" to true, "wsUrl" to eventsUrl(d), "error" to null, "costModel" to null))
            }
            r.on("GET", "dialogs", "*", "turns", "running") -> {
                val d = dialog(r[1])
                r.request.send(200, turnDto(d, d.running ?: throw ApiError(404, "none")))
            }
            r.on("GET", "dialogs", "*", "turns", "*") -> {
                val d = dialog(r[1])
                r.request.send(200, turnDto(d, d.turns[r[3]] ?: throw ApiError(404, "missing")))
            }
            r.on("POST|DELETE", "dialogs", "*", "stop") || r.on("POST", "dialogs", "*", "turns", "*", "stop") ||
                r.on("DELETE", "dialogs", "*", "turns", "*") -> {
                val d = dialog(r[1])
                val turn = (if (r.segments.size > 3 && r[3] != "running") d.turns[r[3]]?.takeIf { it.kind == "running" || it.kind == "waiting" }
                    else d.running) ?: throw ApiError(404, "none")
                d.queuePaused = d.queue.isNotEmpty()
                turn.thread?.interrupt()
                r.request.send(200, turnDto(d, turn))
            }
            r.on("POST", "dialogs", "*", "turns", "*", "urgent") || r.on("POST", "dialogs", "*", "urgent") -> {
                val d = dialog(r[1])
                val turn = d.running ?: throw ApiError(404, "none")
                val body = r.body()
                val text = (body["text"] as? String) ?: (body["parts"] as? List<*>)?.joinToString(" ") {
                    (it as? Map<*, *>)?.get("text")?.toString() ?: it.toString() } ?: ""
                if (text.isBlank()) throw ApiError(400, "unknown")
                val id = (body["id"] as? String) ?: api.newId("ug")
                turn.urgent.add(id to text)
                r.request.send(200, mapOf("id" to id, "status" to "SENT"))
            }
            r.on("POST", "dialogs", "*", "answers") || r.on("POST", "dialogs", "*", "turns", "*", "answers") -> {
                val d = dialog(r[1])
                val body = r.body()
                val question = d.running?.question?.takeIf { it.callId == body["callId"] } ?: throw ApiError(404, "missing")
                if (question.answer != null) throw ApiError(409, "conflict")
                (body["secrets"] as? Map<*, *>)?.forEach { (field, value) -> api.addSecret(field.toString(), value.toString(), d.projectId) }
                question.answer = body
                (lock as Object).notifyAll()
                r.request.send(204, null)
            }
            r.on("POST|PUT", "dialogs", "*", "rating") -> {
                val d = dialog(r[1])
                val body = r.body()
                val rating = body["rating"] ?: throw ApiError(400, "unknown")
                d.rating = mapOf("rating" to rating, "reasons" to body["reasons"], "comment" to body["comment"])
                r.request.send(204, null)
            }
            r.on("POST|PUT", "dialogs", "*", "messages", "*", "rating") -> {
                val d = dialog(r[1])
                val body = r.body()
                val rating = body["rating"] ?: throw ApiError(400, "unknown")
                d.messageRatings[r[3]] = mapOf("rating" to rating, "reasons" to body["reasons"], "comment" to body["comment"])
                r.request.send(204, null)
            }
            r.on("GET", "dialogs", "*", "rating") -> r.request.send(200, dialog(r[1]).rating ?: throw ApiError(404, "missing"))
            r.on("DELETE", "dialogs", "*", "rating") -> { dialog(r[1]).rating = null; r.request.send(204, null) }
            r.on("POST|PUT", "dialogs", "*", "seen") -> { dialog(r[1]).seen = true; r.request.send(204, null) }
            r.on("GET", "dialogs", "*", "stats") -> {
                val d = dialog(r[1])
                r.request.send(200, mapOf("messages" to d.messages.size, "turns" to d.turns.size,
                    "spentMicros" to d.turns.values.sumOf { it.spentMicros }, "files" to d.files.size))
            }
            r.on("GET", "dialogs", "*", "spend") -> {
                val d = dialog(r[1])
                r.request.send(200, mapOf("dialogId" to d.id, "cycle" to q["cycle"], "spentMicros" to d.turns.values.sumOf { it.spentMicros },
                    "turns" to d.turns.values.map { mapOf("turnId" to it.id, "spentMicros" to it.spentMicros) }, "account" to api.account()))
            }
            r.on("GET", "dialogs", "*", "suggestions") -> {
                val d = dialog(r[1])
                val last = d.messages.lastOrNull()
                // Follow-ups offered from the last reply's request, while no turn runs.
                val asked = d.messages.lastOrNull { it.role == "user" }?.text?.split(Regex("\\s+"))?.filter { it.length > 3 }.orEmpty()
                r.request.send(200, if (d.running != null || last?.role != "assistant") emptyList()
                    else asked.take(3).map { "Tell me more about \"$it\"" })
            }
            r.on("GET", "dialogs", "*", "files", "*") -> {
                val (type, bytes) = dialog(r[1]).files[r[3]] ?: throw ApiError(404, "missing")
                r.request.sendBytes(200, type, bytes, r[3])
            }
            r.on("GET", "dialogs", "*", "export") -> {
                val d = dialog(r[1])
                val out = java.io.ByteArrayOutputStream()
                java.util.zip.ZipOutputStream(out).use { zip ->
                    zip.putNextEntry(java.util.zip.ZipEntry("dialog.json"))
                    zip.write(toJson(exportDialogs { it === d }.first()).toString().toByteArray())
                    zip.closeEntry()
                    d.files.forEach { (name, file) -> zip.putNextEntry(java.util.zip.ZipEntry("files/$name")); zip.write(file.second); zip.closeEntry() }
                }
                r.request.sendBytes(200, "application/zip", out.toByteArray(), "dialog-${d.id}.zip")
            }
            // The queue of messages waiting for the running turn.
            r.on("GET", "dialogs", "*", "queue") -> r.request.send(200, queueDto(dialog(r[1])))
            r.on("DELETE", "dialogs", "*", "queue") -> {
                val d = dialog(r[1]); d.queue.clear(); d.queuePaused = false; r.request.send(200, queueDto(d))
            }
            r.on("POST", "dialogs", "*", "queue", "resume") -> {
                val d = dialog(r[1]); d.queuePaused = false; startNext(d); r.request.send(200, queueDto(d))
            }
            r.on("PUT|PATCH", "dialogs", "*", "queue", "*") -> {
                val d = dialog(r[1])
                val text = (r.body()["text"] as? String)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "unknown")
                queued(d, r[3]).text = text
                r.request.send(200, queueDto(d))
            }
            r.on("DELETE", "dialogs", "*", "queue", "*") -> {
                val d = dialog(r[1]); d.queue.remove(queued(d, r[3])); r.request.send(200, queueDto(d))
            }
            r.on("POST|PUT", "dialogs", "*", "queue", "*", "move") -> {
                val d = dialog(r[1])
                val item = queued(d, r[3])
                val body = r.body()
                val index = d.queue.indexOf(item)
                val target = (body["position"] as? Long)?.toInt() ?: when (body["direction"]) {
                    "UP" -> index - 1; "DOWN" -> index + 1; else -> throw ApiError(400, "unknown") }
                d.queue.remove(item)
                d.queue.add(target.coerceIn(0, d.queue.size), item)
                r.request.send(200, queueDto(d))
            }
            else -> return false
        }
        return true
    }

    // ---- turns

    /** Adds a user message: it starts a turn, or waits in the queue while one runs. Returns the turn's (or queued item's) id. */
    fun post(dialogId: String, text: String, attachments: List<String>): String = synchronized(lock) {
        val d = dialog(dialogId)
        if (api.blocked) throw ApiError(403, "blocked")
        if (refusePosts) throw ApiError(500, "unknown")
        api.restrictedUntil?.let { if (it.isAfter(java.time.Instant.now())) throw ApiError(429, "restricted", restrictedUntil = it) }
        if (text.isBlank() && attachments.isEmpty()) throw ApiError(400, "unknown")
        if (text.length > 100_000) throw ApiError(413, "too_large")
        val lower = text.lowercase()
        if (api.moderatedWords.any { lower.contains(it.lowercase()) }) throw ApiError(422, "moderation", warning = true)
        attachments.forEach { if (api.uploads[it]?.bytes == null) throw ApiError(404, "missing") }
        if (d.running != null || d.queuePaused) {
            val item = Queued(api.newId("q"), text, attachments, api.nowMillis())
            d.queue.add(item)
            return item.id
        }
        start(d, text, attachments).id
    }

    private fun start(d: Dialog, text: String, attachments: List<String>): Turn {
        val turn = Turn(api.newId("t"), d.id, d.projectId, api.nowMillis())
        turn.modelId = "stub-" + api.currentModel()
        // How the model was chosen: the account's choice, or for "auto" the router's reading of the message (its length).
        val words = text.split(Regex("\\s+")).count { it.isNotEmpty() }
        turn.routing = if (api.currentModel() != "auto") mapOf("type" to api.currentModel(), "model" to turn.modelId, "route" to "chosen")
            else mapOf("type" to "auto", "model" to turn.modelId, "route" to "classified",
                "category" to mapOf("name" to "other", "complexity" to if (words <= 20) "low" else if (words <= 100) "medium" else "high"))
        d.turns[turn.id] = turn
        val files = attachments.map { id -> api.uploads[id]!!.let { mapOf("id" to it.id, "name" to it.name, "size" to it.bytes!!.size) } }
        d.messages.add(Message(api.newId(""), api.nowMillis(), "user", text, turn.id, files))
        val reply = Message(api.newId(""), api.nowMillis(), "assistant", "", turn.id)
        d.messages.add(reply)
        d.updatedAt = api.nowMillis()
        d.seen = false
        emit(d, "turn.started", turn.id, emptyMap())
        turn.thread = Thread({ run(d, turn, reply, text, attachments) }, "stub-turn-${turn.id}").apply { isDaemon = true; start() }
        return turn
    }

    private fun run(d: Dialog, turn: Turn, reply: Message, text: String, attachments: List<String>) {
        var status = "completed"
        try {
            emit(d, "progress.started", turn.id, emptyMap())
            var answerText: String? = null
            var said = text
            if (said.startsWith("/ask ")) {
                said = said.removePrefix("/ask ").trim()
                answerText = ask(d, turn, said)
            } else if (said.startsWith("/signin ")) {
                said = said.removePrefix("/signin ").trim()
                answerText = ask(d, turn, said, mapOf("fields" to listOf(mapOf("name" to "login", "label" to "Login"),
                    mapOf("name" to "password", "label" to "Password")), "kinds" to mapOf("signed_in" to "secrets")))
            } else if (said.startsWith("/limit ")) {
                said = said.removePrefix("/limit ").trim()
                answerText = ask(d, turn, said, spendLimit = mapOf("requestedMicros" to 5_000_000L))
            } else if (said.startsWith("/run ")) {
                said = said.removePrefix("/run ").trim()
                answerText = ask(d, turn, said, command = mapOf("actions" to mapOf("run_it" to "run", "no" to "decline"),
                    "projectAllowed" to false, "fields" to listOf(mapOf("name" to "API_TOKEN", "optional" to false))))
            }
            if (said.startsWith("/tool ")) {
                val name = said.removePrefix("/tool ").substringBefore(' ')
                said = said.removePrefix("/tool $name").trim()
                callTool(d, turn, reply, name, said)
            }
            if (said.startsWith("/fail ")) throw TurnFailed(said.removePrefix("/fail ").trim())
            val markdown = said.startsWith("/md ")
            if (markdown) said = said.removePrefix("/md ").trim()
            val words = said.split(Regex("\\s+")).filter { it.isNotEmpty() }
            val body = StringBuilder()
            if (markdown) {
                body.append("# ${said.uppercase()}\n\n**${words.size} words**, ${said.length} characters:\n\n")
                for (word in words) body.append("- $word\n")
                body.append("\n```\n${said.reversed()}\n```")
            } else {
                if (answerText != null) body.append("You answered: $answerText.\n")
                body.append("You said: \u201c$said\u201d.\n")
                body.append("${words.size} word${if (words.size == 1) "" else "s"}, ${said.length} characters.\n")
                body.append("Backwards: \u201c${said.reversed()}\u201d.\n")
                body.append("In capitals: \u201c${said.uppercase()}\u201d.")
            }
            streamText(d, turn, reply, body.toString())
            for (id in attachments) publishSummary(d, turn, reply, id)
            streamText(d, turn, reply, "") // urgent messages that came in meanwhile
            emit(d, "progress.ended", turn.id, emptyMap())
        } catch (stopped: InterruptedException) {
            status = "stopped"
        } catch (failed: TurnFailed) {
            status = "failed"
            turn.error = failed.code
        }
        synchronized(lock) {
            turn.kind = status
            turn.finishedAt = api.nowMillis()
            turn.spentMicros = 1_000L + 10L * reply.text.length
            emit(d, "turn.usage", turn.id, mapOf("providerMessageId" to reply.id, "modelId" to turn.modelId,
                "elapsed" to (turn.finishedAt!! - turn.startedAt), "spentMicros" to turn.spentMicros))
            emit(d, "turn.completed", turn.id, mapOf("status" to status))
            d.updatedAt = api.nowMillis()
            if (!d.deleted) startNext(d)
        }
    }

    /** Streams the text in pieces; urgent messages that came in meanwhile are taken up before the rest. */
    private fun streamText(d: Dialog, turn: Turn, reply: Message, text: String) {
        val pending = ArrayDeque(text.chunked(12))
        while (true) {
            val piece = synchronized(lock) {
                turn.urgent.removeFirstOrNull()?.let { (id, said) ->
                    emit(d, "urgent.input", turn.id, mapOf("id" to id, "content" to said))
                    "\n(Noted while answering: \u201c$said\u201d.)\n"
                } ?: pending.removeFirstOrNull()
            } ?: return
            Thread.sleep(stepMillis)
            synchronized(lock) {
                reply.text += piece
                emit(d, "message.delta", turn.id, mapOf("index" to 0, "text" to piece))
            }
        }
    }

    /**
     * Asks the question and waits for the answer: with a browser sign-in form ([form]) or a command to approve
     * that needs secrets ([command]), whose values come back as secrets.
     */
    private fun ask(d: Dialog, turn: Turn, question: String, form: Map<String, Any?>? = null, command: Map<String, Any?>? = null,
                    spendLimit: Map<String, Any?>? = null): String {
        val q = Question(api.newId("call"), api.newId("b"), question)
        synchronized(lock) {
            turn.question = q
            turn.kind = "waiting"
            emit(d, "block.added", turn.id, mapOf("blockId" to q.blockId, "items" to listOf(mapOf("callId" to q.callId,
                "header" to question, "question" to question, "multiSelect" to false,
                "options" to listOf(mapOf("label" to "Yes"), mapOf("label" to "No")), "browserForm" to form, "commandRequest" to command,
                "spendLimit" to spendLimit))))
            while (q.answer == null) (lock as Object).wait()
            turn.kind = "running"
            emit(d, "block.status", turn.id, mapOf("blockId" to q.blockId, "status" to mapOf("key" to "answered"),
                "metadata" to mapOf("answers" to q.answer!!["answers"])))
        }
        val answers = (q.answer!!["answers"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        return answers.joinToString("; ") { a ->
            ((a["selected"] as? List<*>)?.joinToString(", ") ?: "") + ((a["customAnswer"] as? String)?.let { " $it" } ?: "")
        }.trim().ifEmpty { if (q.answer!!["skipped"] == true) "(skipped)" else "(nothing)" }
    }

    private class TurnFailed(val code: String) : Exception(code)

    /** The agent calls tool [name] on [input]; its output is the input's length. */
    private fun callTool(d: Dialog, turn: Turn, reply: Message, name: String, input: String) {
        val callId = api.newId("call")
        val arguments = toJson(mapOf("input" to input)).toString()
        emit(d, "tool.started", turn.id, mapOf("callId" to callId, "name" to name, "arguments" to arguments))
        Thread.sleep(stepMillis)
        val output = "${input.length} characters"
        synchronized(lock) { reply.parts.add(mapOf("type" to "tool", "callId" to callId, "name" to name, "arguments" to arguments, "output" to output)) }
        emit(d, "tool.finished", turn.id, mapOf("callId" to callId, "name" to name, "exitCode" to 0, "output" to output))
    }

    private fun publishSummary(d: Dialog, turn: Turn, reply: Message, uploadId: String) {
        val upload = synchronized(lock) { api.uploads[uploadId] } ?: return
        val bytes = upload.bytes ?: return
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        val name = "${upload.name}.summary.txt"
        val content = "${upload.name}: ${bytes.size} bytes, SHA-256 $sha\n".toByteArray()
        synchronized(lock) {
            d.files[name] = "text/plain" to content
            val file = mapOf("id" to name, "name" to name, "type" to "text/plain",
                "size" to content.size, "uri" to "https://service.example/bot/api/agent/dialogs/${d.id}/files/" +
                    java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20"))
            reply.parts.add(mapOf("type" to "file", "file" to file))
            emit(d, "file.published", turn.id, mapOf("file" to file))
        }
    }

    private fun startNext(d: Dialog) {
        if (d.running != null || d.queuePaused) return
        val next = d.queue.removeFirstOrNull() ?: return
        start(d, next.text, next.attachments)
    }

    private fun emit(d: Dialog, type: String, turnId: String, data: Map<String, Any?>) = synchronized(lock) {
        d.events.add(Event(++cursor, type, mapOf("type" to type, "v" to 1, "turnId" to turnId, "data" to data)))
        (lock as Object).notifyAll()
    }

    // ---- the event stream

    private fun stream(r: Route) {
        val exchange = r.request.exchange
        var last: Long
        val d: Dialog
        val generation: Int
        synchronized(lock) {
            generation = drops
            d = dialog(r[1])
            // A reconnect goes on after the last event it saw; a new stream starts with its turn's events (a turn's wsUrl names
            // it, ?turn=), else with the running turn's.
            last = r.request.header("Last-Event-ID")?.toLongOrNull()?.also { resumedAfter.add(it) }
                ?: r.query["turn"]?.let { id -> d.events.firstOrNull { it.body["turnId"] == id }?.cursor?.minus(1) }
                ?: d.running?.let { turn -> d.events.firstOrNull { it.body["turnId"] == turn.id }?.cursor?.minus(1) }
                ?: d.events.lastOrNull()?.cursor ?: 0L
        }
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.responseHeaders.add("Cache-Control", "no-cache")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        try {
            while (true) {
                val batch = synchronized(lock) {
                    if (drops != generation) return
                    var pending = d.events.filter { it.cursor > last }
                    if (pending.isEmpty() && !d.deleted) {
                        (lock as Object).wait(15_000)
                        if (drops != generation) return
                        pending = d.events.filter { it.cursor > last }
                    }
                    pending
                }
                if (d.deleted && batch.isEmpty()) return
                val text = if (batch.isEmpty()) ": keep-alive\n\n"
                    else batch.joinToString("") { "id: ${it.cursor}\nevent: ${it.type}\ndata: ${toJson(it.body)}\n\n" }
                out.write(text.toByteArray())
                out.flush()
                batch.lastOrNull()?.let { last = it.cursor }
            }
        } catch (gone: IOException) {
            // The app closed the stream.
        } catch (stopped: InterruptedException) {
        } finally {
            runCatching { out.close() }
        }
    }

    // ---- DTOs and helpers

    private fun dialog(id: String) = dialogs[id] ?: throw ApiError(404, "missing")
    private fun queued(d: Dialog, id: String) = d.queue.firstOrNull { it.id == id } ?: throw ApiError(404, "missing")
    private fun eventsUrl(d: Dialog) = "${api.base}/bot/api/agent/dialogs/${d.id}/events"

    private fun dto(d: Dialog) = mapOf("id" to d.id, "title" to d.title, "name" to d.title, "projectId" to d.projectId,
        "createdAt" to api.iso(d.createdAt), "updatedAt" to api.iso(d.updatedAt), "seen" to d.seen, "version" to d.version,
        "running" to (d.running != null), "lastMessage" to d.messages.lastOrNull()?.text)

    private fun messageDto(m: Message) = mapOf("id" to m.id, "time" to m.time, "createdAt" to api.iso(m.time), "role" to m.role,
        "text" to m.text, "turnId" to m.turnId, "parts" to m.parts.filter { it["type"] == "tool" } +
            mapOf("type" to "text", "index" to 0, "text" to m.text) + m.parts.filter { it["type"] == "file" },
        "files" to m.files)

    private fun turnStatus(t: Turn) = mapOf("kind" to t.kind, "error" to t.error, "cost" to mapOf("spentMicros" to t.spentMicros),
        "metadata" to mapOf("modelId" to t.modelId, "routing" to t.routing), "startedAt" to api.iso(t.startedAt), "finishedAt" to t.finishedAt?.let { api.iso(it) })

    private fun turnDto(d: Dialog, t: Turn) = mapOf("id" to t.id, "dialogId" to d.id, "wsUrl" to eventsUrl(d) + "?turn=" + t.id, "error" to t.error,
        "costModel" to null, "status" to t.kind, "startedAt" to api.iso(t.startedAt))

    private fun queueDto(d: Dialog) = mapOf("paused" to d.queuePaused, "items" to d.queue.map {
        mapOf("id" to it.id, "text" to it.text, "files" to it.attachments, "quotes" to emptyList<String>(), "createdAt" to api.iso(it.createdAt))
    })

    /** Dialogs of a project, newest first, as the project's entries show them. */
    fun summaries(projectId: String) = synchronized(lock) {
        dialogs.values.filter { it.projectId == projectId }.sortedByDescending { it.updatedAt }.map { dto(it) }
    }

    fun removeProject(projectId: String, withDialogs: Boolean) = synchronized(lock) {
        dialogs.values.filter { it.projectId == projectId }.forEach { d ->
            if (withDialogs) { d.running?.thread?.interrupt(); d.deleted = true; dialogs.remove(d.id) } else d.projectId = null
        }
        (lock as Object).notifyAll()
    }

    /** The texts waiting in a dialog's queue, in order. */
    fun queueTexts(dialogId: String): List<String> = synchronized(lock) { dialog(dialogId).queue.map { it.text } }

    /** The urgent messages the running turn of a dialog has not taken up yet. */
    fun urgentTexts(dialogId: String): List<String> = synchronized(lock) { dialog(dialogId).running?.urgent?.map { it.second }.orEmpty() }

    /** The thumbs given to a dialog's answers, by the message (turn) they rate. */
    fun messageRatings(id: String): Map<String, Map<String, Any?>> = synchronized(lock) { LinkedHashMap(dialog(id).messageRatings) }

    fun ratingOf(id: String): Map<String, Any?>? = synchronized(lock) { dialog(id).rating }

    fun finishedTurns(): List<Turn> = synchronized(lock) { dialogs.values.flatMap { it.turns.values }.filter { it.finishedAt != null } }

    /** A dialog's title, or null once it is deleted. */
    fun titleOf(id: String): String? = synchronized(lock) { dialogs[id]?.title }

    fun isBusy(): Boolean = synchronized(lock) { dialogs.values.any { it.running != null } }

    /** Stops every running turn, as each dialog's stop does. */
    fun stopAll() = synchronized(lock) { dialogs.values.forEach { it.running?.thread?.interrupt() } }

    fun exportDialogs(filter: (Dialog) -> Boolean) = synchronized(lock) {
        dialogs.values.filter(filter).map { dto(it) + ("messages" to it.messages.map { m -> messageDto(m) }) }
    }

    fun add(title: String, projectId: String?, messages: List<Pair<String, String>>): String = synchronized(lock) {
        val d = Dialog(api.newId("d"), projectId, title, api.nowMillis())
        for ((role, text) in messages) {
            val turnId = if (role == "user") api.newId("t").also { id ->
                d.turns[id] = Turn(id, d.id, projectId, api.nowMillis()).apply { kind = "completed"; finishedAt = startedAt }
            } else d.turns.keys.lastOrNull()
            d.messages.add(Message(api.newId(""), api.nowMillis(), role, text, turnId))
        }
        dialogs[d.id] = d
        d.id
    }

    /** A finished turn of a dialog that cost [spentMicros], started [daysAgo] days ago (the spend report's data). */
    fun addSpend(dialogId: String, spentMicros: Long, daysAgo: Long) = synchronized(lock) {
        val d = dialogs.getValue(dialogId)
        val id = api.newId("t")
        d.turns[id] = Turn(id, d.id, d.projectId, api.nowMillis() - daysAgo * 24 * 3600 * 1000).apply {
            kind = "completed"; finishedAt = startedAt; this.spentMicros = spentMicros; modelId = "stub-" + api.currentModel()
        }
    }
}
