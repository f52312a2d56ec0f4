// Stand-in: the service's API at https://service.example/bot/api (and /bot/api/agent: every path is
// served under both). It keeps everything in memory and does the work: projects, memory, instructions,
// skills and the skill catalog, secrets, model choice, turn limit, spend and prices, uploads (with
// presigned part URLs back to this stand-in), site news and UI state, exports; dialogs and turns are in
// ApiDialogs.kt, the cloud computer in ApiComputer.kt. Requests need `Authorization: Bearer <token>`
// with an access token the identity stand-in issued (401 otherwise). Errors carry {reason,
// restrictedUntil, warning}. Nothing is seeded here: the add... methods put data in.
package stubs

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** An answer other than 2xx: the status and the error body's fields. */
class ApiError(val status: Int, val reason: String?, val warning: Boolean? = null,
               val restrictedUntil: Instant? = null, val extra: Map<String, Any?> = emptyMap()) : RuntimeException(reason)

/** Matches a request's method and path segments; "*" stands for any one segment. */
class Route(val request: StubRequest, val segments: List<String>) {
    fun on(methods: String, vararg parts: String): Boolean =
        request.method in methods.split('|') && parts.size == segments.size &&
            parts.indices.all { parts[it] == "*" || parts[it] == segments[it] }

    operator fun get(index: Int) = segments[index]
    val query get() = request.query
    fun body() = request.json()
}

class ApiServer(val server: StubServer, private val identity: IdentityProvider) {
    val lock = Object()
    private val ids = AtomicLong(1)
    fun newId(prefix: String) = "$prefix${ids.getAndIncrement()}"

    // Time stamps that always move forward, so that orders and cursors by time are strict.
    private var lastMillis = 0L
    fun nowMillis(): Long = synchronized(lock) { maxOf(System.currentTimeMillis(), lastMillis + 1).also { lastMillis = it } }
    fun iso(millis: Long): String = Instant.ofEpochMilli(millis).toString()

    class Project(val id: String, var name: String, var description: String, var icon: String?, val createdAt: Long, var updatedAt: Long)
    class TextFile(var content: String, var version: Int, var changedAt: Long, var author: String)
    class Skill(var name: String, var description: String, var enabled: Boolean, val scope: String, val createdAt: Long,
                var updatedAt: Long, var version: Int, val files: LinkedHashMap<String, TextFile> = LinkedHashMap())
    class Upload(val id: String, val name: String, val size: Long, val partSize: Long, val parts: MutableMap<Int, ByteArray> = HashMap(),
                 var bytes: ByteArray? = null)

    val projects = LinkedHashMap<String, Project>()
    val memory = HashMap<String, LinkedHashMap<String, TextFile>>()
    val facts = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    val instructions = HashMap<String, TextFile>()
    val skills = HashMap<String, LinkedHashMap<String, Skill>>()
    private val catalog = LinkedHashMap<String, Skill>()
    val secrets = LinkedHashMap<String, Map<String, Any?>>()
    private var modelChoice = "auto"
    private val modelChoices = listOf("auto" to "Auto", "fast" to "Fast", "smart" to "Smart")
    var turnLimit: Long? = null
        private set
    val uploads = LinkedHashMap<String, Upload>()
    private val news = ArrayList<Map<String, Any?>>()
    private val uiState = LinkedHashMap<String, Map<String, Any?>>()
    /** Tool names the app reported as missing a label (E37), in order. */
    val missingToolLabels = ArrayList<String>()

    /** Billing: unpaid unless a test sets it. Unpaid, the cloud computer answers 402 UNPAID. */
    @Volatile var paid = false
    @Volatile var balanceMicros = 0L
    /** Account states that posting a message answers with: 403 blocked, 429 restricted until, 422 moderation. */
    @Volatile var blocked = false
    @Volatile var restrictedUntil: Instant? = null
    val moderatedWords: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    val dialogs = ApiDialogs(this)
    val computer = ApiComputer(this)

    init {
        server.host("service.example") { exchange, path -> handle(StubRequest(exchange, path)) }
    }

    /** The address the app reaches this stand-in by, for URLs handed out (event streams, upload parts). */
    val base: String get() = "${server.base}/service.example"

    private fun handle(request: StubRequest) {
        try {
            val segments = request.segments
            when {
                segments.take(2) == listOf("bot", "storage") -> storage(Route(request, segments.drop(2)))
                segments.take(2) == listOf("bot", "api") -> {
                    val token = request.header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
                    if (token == null || !identity.isAccessTokenValid(token)) throw ApiError(401, "unauthorized")
                    val rest = segments.drop(2).let { if (it.firstOrNull() == "agent") it.drop(1) else it }
                    val route = Route(request, rest)
                    if (!dialogs.handle(route) && !computer.handle(route) && !synchronized(lock) { handleRest(route) })
                        throw ApiError(404, "not_found")
                }
                else -> throw ApiError(404, "not_found")
            }
        } catch (error: ApiError) {
            request.send(error.status, (mapOf("reason" to error.reason, "restrictedUntil" to error.restrictedUntil?.toString(),
                "warning" to error.warning) + error.extra).filterValues { it != null })
        }
    }

    // ---- everything but dialogs and the computer

    private fun handleRest(route: Route): Boolean {
        // A note's path may hold folders (notes/trip.md): the memory file routes take the rest of the path as one segment.
        val r = if (route.segments.size > 3 && route.segments.take(2) == listOf("memory", "files"))
            Route(route.request, route.segments.take(2) + route.segments.drop(2).joinToString("/")) else route
        val q = r.query
        val scope = q["project"] ?: ""
        when {
            r.on("GET", "projects") -> r.request.send(200, page(projects.values.sortedByDescending { it.updatedAt }.map { projectDto(it) }, q))
            r.on("POST", "projects") -> {
                val body = r.body()
                val name = requireName(body["name"])
                if (projects.values.any { it.name.equals(name, true) }) throw ApiError(409, "project_name_taken")
                r.request.send(201, projectDto(addProject(name, body["description"] as? String ?: "", body["icon"] as? String)))
            }
            r.on("GET", "projects", "*") -> r.request.send(200, projectDto(project(r[1])))
            r.on("PUT|PATCH|POST", "projects", "*") -> {
                val project = project(r[1])
                val body = r.body()
                (body["name"] as? String)?.let { name ->
                    if (projects.values.any { it !== project && it.name.equals(name.trim(), true) }) throw ApiError(409, "project_name_taken")
                    project.name = requireName(name)
                }
                (body["description"] as? String)?.let { project.description = it }
                if ("icon" in body) project.icon = body["icon"] as? String
                project.updatedAt = nowMillis()
                r.request.send(200, projectDto(project))
            }
            // E5: delete a project, and its dialogs when withDialogs=true.
            r.on("DELETE", "projects", "*") -> {
                project(r[1])
                dialogs.removeProject(r[1], q["withDialogs"] == "true")
                projects.remove(r[1])
                r.request.send(204, null)
            }
            r.on("GET", "projects", "*", "spend") -> {
                project(r[1])
                val turns = dialogs.finishedTurns().filter { it.projectId == r[1] }
                r.request.send(200, mapOf("projectId" to r[1], "spentMicros" to turns.sumOf { it.spentMicros }, "turns" to turns.size))
            }
            r.on("GET", "projects", "*", "export") -> exportZip(r, "project-${r[1]}.zip", mapOf("project.json" to projectDto(project(r[1])),
                "dialogs.json" to dialogs.exportDialogs { it.projectId == r[1] }))
            r.on("GET", "export") -> exportZip(r, "account.zip", mapOf("projects.json" to projects.values.map { projectDto(it) },
                "dialogs.json" to dialogs.exportDialogs { true }, "memory.json" to notebook(""), "secrets.json" to secrets.values.toList()))

            // Memory: notes (files) and facts, per project or the account ("").
            r.on("GET", "memory") -> r.request.send(200, notebook(scope))
            r.on("DELETE", "memory") -> { memory.remove(scope); facts.remove(scope); r.request.send(204, null) }
            r.on("GET", "memory", "files", "*") -> {
                val file = memory[scope]?.get(r[2]) ?: throw ApiError(404, "missing")
                r.request.send(200, memoryFileDto(r[2], file))
            }
            r.on("PUT|POST", "memory", "files", "*") -> {
                val body = r.body()
                val files = memory.getOrPut(scope) { LinkedHashMap() }
                val file = writeText(files, r[2], body["content"] as? String ?: "", body["version"], "user")
                r.request.send(200, memoryFileDto(r[2], file))
            }
            r.on("DELETE", "memory", "files", "*") -> {
                val file = memory[scope]?.get(r[2]) ?: throw ApiError(404, "missing")
                checkVersion(file, q["version"])
                memory[scope]!!.remove(r[2])
                r.request.send(204, null)
            }
            r.on("GET", "memory", "facts") -> r.request.send(200, mapOf("items" to facts[scope]?.values?.toList().orEmpty()))
            r.on("POST", "memory", "facts") -> r.request.send(201, putFact(scope, ids.getAndIncrement().toString(), r.body()["text"] as? String ?: ""))
            r.on("PUT|PATCH", "memory", "facts", "*") -> {
                if (facts[scope]?.containsKey(r[2]) != true) throw ApiError(404, "missing")
                r.request.send(200, putFact(scope, r[2], r.body()["text"] as? String ?: ""))
            }
            r.on("DELETE", "memory", "facts", "*") -> {
                facts[scope]?.remove(r[2]) ?: throw ApiError(404, "missing")
                r.request.send(204, null)
            }

            // Instructions, per project or the account.
            r.on("GET", "instructions") -> r.request.send(200, instructionsDto(scope))
            r.on("PUT|POST|PATCH", "instructions") -> {
                val body = r.body()
                val current = instructions[scope]
                if (current != null) checkVersion(current, body["version"])
                else if (body["version"] != null && body["version"].toString() != "0") throw ApiError(409, "conflict")
                instructions[scope] = TextFile(body["content"] as? String ?: "", (current?.version ?: 0) + 1, nowMillis(), "user")
                r.request.send(200, instructionsDto(scope))
            }

            // Skills, per project or the account, and the built-in catalog.
            r.on("GET", "skills") -> r.request.send(200, mapOf("items" to scopeSkills(scope).values.map { skillSummary(it) }))
            r.on("GET", "skills", "*") -> r.request.send(200, skillDetail(skill(scope, r[1])))
            r.on("POST|PUT|PATCH", "skills", "*") -> {
                val body = r.body()
                val existing = scopeSkills(scope)[r[1]]
                val skill = existing ?: catalog[r[1]]?.let { installFromCatalog(scope, it) } ?: throw ApiError(404, "skill_gone")
                (body["enabled"] as? Boolean)?.let { skill.enabled = it }
                skill.updatedAt = nowMillis()
                r.request.send(200, skillDetail(skill))
            }
            r.on("DELETE", "skills", "*") -> {
                scopeSkills(scope).remove(r[1]) ?: throw ApiError(404, "skill_gone")
                r.request.send(204, null)
            }
            // Body {name, content?}: content, when given, is the renamed skill's new SKILL.md.
            r.on("POST|PUT", "skills", "*", "rename") -> {
                val skill = skill(scope, r[1])
                val body = r.body()
                val name = requireName(body["name"])
                if (name != skill.name && scopeSkills(scope).containsKey(name)) throw ApiError(409, "skill_name_taken")
                scopeSkills(scope).remove(skill.name)
                skill.name = name
                (body["content"] as? String)?.let { writeText(skill.files, "SKILL.md", it, null, "user") }
                skill.updatedAt = nowMillis()
                scopeSkills(scope)[name] = skill
                r.request.send(200, skillDetail(skill))
            }
            r.on("GET", "skills", "*", "file") -> {
                val path = q["path"] ?: throw ApiError(400, "unknown")
                val file = skill(scope, r[1]).files[path] ?: throw ApiError(404, "missing")
                r.request.send(200, mapOf("path" to path, "content" to file.content, "version" to file.version.toString(),
                    "size" to file.content.toByteArray().size, "updatedAt" to iso(file.changedAt)))
            }
            // E25: delete a file of the version given.
            r.on("DELETE", "skills", "*", "file") -> {
                val path = q["path"] ?: throw ApiError(400, "unknown")
                val skill = skill(scope, r[1])
                val file = skill.files[path] ?: throw ApiError(404, "missing")
                checkVersion(file, q["version"])
                skill.files.remove(path)
                skill.version++
                skill.updatedAt = nowMillis()
                r.request.send(200, skillDetail(skill))
            }
            // E24: write a file; writing SKILL.md of an unknown skill makes the skill.
            r.on("PUT|POST", "skills", "*", "file") -> {
                val path = q["path"] ?: throw ApiError(400, "unknown")
                val body = r.body()
                val content = body["content"] as? String ?: ""
                val skill = scopeSkills(scope)[r[1]] ?: if (path == "SKILL.md") {
                    Skill(r[1], "", true, if (scope.isEmpty()) "user" else "project", nowMillis(), nowMillis(), 0)
                        .also { scopeSkills(scope)[it.name] = it }
                } else throw ApiError(404, "skill_gone")
                // Without a version only a new file is written: a new skill's SKILL.md over a taken name is a conflict.
                if (body["version"] == null && skill.files.containsKey(path)) throw ApiError(409, "skill_name_taken")
                writeText(skill.files, path, content, body["version"], "user")
                if (path == "SKILL.md") skill.description = frontMatter(content, "description") ?: skill.description
                skill.version++
                skill.updatedAt = nowMillis()
                r.request.send(200, skillDetail(skill))
            }
            r.on("GET", "skill-catalog") -> r.request.send(200, mapOf("items" to catalog.values.map {
                skillSummary(it) + ("installed" to scopeSkills(scope).containsKey(it.name)) +
                    ("overriddenBy" to if (!scopeSkills(scope).containsKey(it.name)) null else if (scope.isEmpty()) "user" else "project")
            }))
            r.on("GET", "skill-catalog", "*") -> r.request.send(200, skillDetail(catalog[r[1]] ?: throw ApiError(404, "missing")))
            r.on("GET", "skill-catalog", "*", "file") -> {
                val file = catalog[r[1]]?.files?.get(q["path"] ?: "SKILL.md") ?: throw ApiError(404, "missing")
                r.request.sendBytes(200, "text/plain; charset=utf-8", file.content.toByteArray())
            }

            // Secrets: values are never returned.
            r.on("GET", "secrets") -> r.request.send(200, mapOf("items" to secrets.values.map { it - "value" }))
            r.on("POST", "secrets") -> {
                val body = r.body()
                val name = requireName(body["name"])
                if (secrets.values.any { it["name"] == name && it["projectId"] == body["projectId"] }) throw ApiError(409, "secret_name_taken")
                r.request.send(201, addSecret(name, body["value"] as? String ?: "", body["projectId"] as? String) - "value")
            }
            // E28: delete a secret. 404: already gone.
            r.on("DELETE", "secrets", "*") -> {
                secrets.remove(r[1]) ?: throw ApiError(404, "missing")
                r.request.send(204, null)
            }

            r.on("GET", "model-choice") -> r.request.send(200, modelChoicesDto())
            r.on("POST|PUT", "model-choice") -> {
                val choice = r.body()["modelChoice"] as? String
                if (modelChoices.none { it.first == choice }) throw ApiError(400, "unknown")
                modelChoice = choice!!
                r.request.send(200, modelChoicesDto())
            }
            r.on("GET", "turn-limit") -> r.request.send(200, mapOf("limit" to turnLimit))
            r.on("PUT|POST", "turn-limit") -> {
                val limit = r.body()["limit"]
                if (limit != null && (limit !is Long || limit <= 0)) throw ApiError(400, "unknown")
                turnLimit = limit as Long?
                r.request.send(200, mapOf("limit" to turnLimit))
            }
            r.on("GET", "spend") -> {
                if (spendDown) throw ApiError(503, "unavailable")
                r.request.send(200, spendReport(q["period"] ?: throw ApiError(400, "unknown"), q["zone"] ?: throw ApiError(400, "unknown")))
            }
            r.on("GET", "balance") -> r.request.send(200, account())
            r.on("GET", "prices") -> r.request.send(200, prices())

            r.on("POST", "files", "uploads", "presign") -> presign(r)
            r.on("POST|PUT", "files", "uploads", "server") -> {
                val name = r.request.header("x-prbo-upload-name")?.let { StubRequest.decode(it) } ?: "file"
                if (r.request.body.size > MAX_UPLOAD) throw ApiError(413, "too_large")
                val upload = Upload(newId("u"), name, r.request.body.size.toLong(), 0, bytes = r.request.body)
                uploads[upload.id] = upload
                r.request.send(200, receipt(upload))
            }
            r.on("POST", "files", "uploads", "*", "complete") -> complete(r, uploads[r[2]] ?: throw ApiError(404, "missing"))
            r.on("POST", "files", "uploads", "*", "parts") -> {
                val upload = uploads[r[2]] ?: throw ApiError(404, "missing")
                val numbers = (r.body()["partNumbers"] as? List<*>)?.map { (it as Number).toInt() } ?: emptyList()
                r.request.send(200, plan(upload, numbers))
            }

            r.on("POST", "tool-labels", "missing") -> {
                missingToolLabels.add(r.body()["tool"] as? String ?: throw ApiError(400, "unknown"))
                r.request.send(204, null)
            }
            r.on("GET", "site-news") -> r.request.send(200, news.filter { q["locale"] == null || it["locale"] == null ||
                it["locale"] == q["locale"] }.sortedByDescending { it["createdAt"] as String }.map { it - "locale" })
            // The feed's seen marker: the release the user last saw, as POST ui-state/prbo-bot.news stored it.
            r.on("GET", "site-news", "latest") -> r.request.send(200, mapOf("payload" to mapOf("release" to
                ((uiState["prbo-bot.news"]?.get("value") as? Map<*, *>)?.get("seen") as? String)?.let { mapOf("publishedAt" to it) })))
            r.on("GET", "ui-state") -> r.request.send(200, mapOf("items" to uiState.values.toList()))
            r.on("GET", "ui-state", "*") -> r.request.send(200, uiState[r[1]] ?: throw ApiError(404, "missing"))
            r.on("POST|PUT", "ui-state", "*") -> {
                val entry = mapOf("key" to r[1], "value" to r.request.jsonValue(), "updatedAt" to iso(nowMillis()))
                uiState[r[1]] = entry
                r.request.send(200, entry)
            }
            else -> return false
        }
        return true
    }

    // ---- upload parts: the presigned URLs point here (PUT a part, ETag back)

    /** Whether the spend report is unavailable (503). */
    @Volatile var spendDown = false

    /** How many of the next part uploads the storage refuses (503), as an overloaded storage would. */
    @Volatile var refusedPartPuts = 0

    private fun storage(r: Route) {
        synchronized(lock) {
            if (!r.on("PUT", "*", "*")) throw ApiError(404, "not_found")
            if (refusedPartPuts > 0) {
                refusedPartPuts--
                throw ApiError(503, "unavailable")
            }
            val upload = uploads[r[0]] ?: throw ApiError(404, "missing")
            val number = r[1].toIntOrNull() ?: throw ApiError(404, "missing")
            upload.parts[number] = r.request.body
            r.request.exchange.responseHeaders.add("ETag", "\"${etag(r.request.body)}\"")
            r.request.send(200, null)
        }
    }

    private fun presign(r: Route) {
        val body = r.body()
        val name = body["name"] as? String ?: throw ApiError(400, "unknown")
        val size = (body["size"] as? Long) ?: throw ApiError(400, "unknown")
        if (size > MAX_UPLOAD) throw ApiError(413, "too_large")
        if (uploads.values.count { it.bytes == null } >= 20) throw ApiError(400, "too_many")
        val upload = Upload(newId("u"), name, size, PART_SIZE)
        uploads[upload.id] = upload
        r.request.send(200, mapOf("uploadId" to upload.id, "streams" to body["streams"]) +
            plan(upload, (1..partCount(upload)).toList()))
    }

    private fun partCount(upload: Upload) = maxOf(1, ((upload.size + upload.partSize - 1) / upload.partSize).toInt())

    private fun plan(upload: Upload, numbers: List<Int>) = mapOf("plan" to mapOf("partSize" to upload.partSize,
        "parts" to numbers.map { mapOf("number" to it, "url" to "$base/bot/storage/${upload.id}/$it") }))

    private fun complete(r: Route, upload: Upload) {
        if (upload.bytes == null) {
            val sent = (r.body()["parts"] as? List<*>)?.filterIsInstance<Map<*, *>>()
                ?.associate { (it["number"] as Number).toInt() to it["etag"].toString().trim('"') }
            val expected = (1..partCount(upload))
            val missing = expected.filter { upload.parts[it] == null || (sent != null && sent[it] != etag(upload.parts[it]!!)) }
            if (missing.isNotEmpty()) throw ApiError(400, "unknown", extra = mapOf("code" to "UPLOAD_PARTS_MISSING",
                "details" to mapOf("missingPartNumbers" to missing.joinToString(","))))
            val out = ByteArrayOutputStream()
            expected.forEach { out.write(upload.parts[it]!!) }
            upload.bytes = out.toByteArray()
            upload.parts.clear()
        }
        r.request.send(200, receipt(upload))
    }

    private fun receipt(upload: Upload) = mapOf("id" to upload.id, "location" to "uploads/${upload.id}/${upload.name}",
        "size" to upload.bytes!!.size, "name" to upload.name)

    private fun etag(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    // ---- DTOs

    fun page(items: List<Any?>, q: Map<String, String>): Map<String, Any?> {
        val size = (q["size"]?.toIntOrNull() ?: 20).coerceIn(1, 200)
        val number = q["page"]?.toIntOrNull() ?: 0
        val slice = items.drop(number * size).take(size)
        return mapOf("items" to slice, "page" to number, "size" to size, "total" to items.size,
            "totalPages" to (items.size + size - 1) / size, "hasMore" to ((number + 1) * size < items.size))
    }

    fun project(id: String) = projects[id] ?: throw ApiError(404, "missing")

    private fun projectDto(p: Project) = mapOf("id" to p.id, "key" to p.id, "name" to p.name, "description" to p.description,
        "icon" to p.icon, "createdAt" to iso(p.createdAt), "updatedAt" to iso(p.updatedAt),
        "dialogs" to dialogs.summaries(p.id))

    private fun requireName(value: Any?): String {
        val name = (value as? String)?.trim()
        if (name.isNullOrEmpty()) throw ApiError(400, "unknown")
        if (name.length > 100) throw ApiError(400, "too_large")
        return name
    }

    private fun checkVersion(file: TextFile, version: Any?) {
        if (version != null && version.toString() != file.version.toString()) throw ApiError(409, "conflict")
    }

    private fun writeText(files: MutableMap<String, TextFile>, path: String, content: String, version: Any?, author: String): TextFile {
        val file = files[path]
        if (file != null) {
            checkVersion(file, version)
            file.content = content
            file.version++
            file.changedAt = nowMillis()
            file.author = author
            return file
        }
        if (version != null && version.toString() != "0") throw ApiError(409, "conflict")
        return TextFile(content, 1, nowMillis(), author).also { files[path] = it }
    }

    private fun memoryFileDto(path: String, f: TextFile) = mapOf("name" to path.substringAfterLast('/'), "path" to path,
        "content" to f.content, "version" to f.version.toString(), "changedAt" to iso(f.changedAt), "author" to f.author,
        "size" to f.content.toByteArray().size)

    private fun notebook(scope: String) = mapOf(
        "files" to memory[scope].orEmpty().map { (path, f) -> memoryFileDto(path, f) - "content" },
        "facts" to facts[scope]?.values?.toList().orEmpty())

    private fun putFact(scope: String, id: String, text: String): Map<String, Any?> {
        if (text.isBlank()) throw ApiError(400, "unknown")
        return mapOf("id" to id, "text" to text, "createdAt" to iso(nowMillis())).also { facts.getOrPut(scope) { LinkedHashMap() }[id] = it }
    }

    private fun instructionsDto(scope: String): Map<String, Any?> {
        val f = instructions[scope]
        return mapOf("content" to (f?.content ?: ""), "version" to (f?.version ?: 0).toString(),
            "updatedAt" to f?.let { iso(it.changedAt) }, "project" to scope.ifEmpty { null })
    }

    private fun scopeSkills(scope: String) = skills.getOrPut(scope) { LinkedHashMap() }
    private fun skill(scope: String, name: String) = scopeSkills(scope)[name] ?: throw ApiError(404, "skill_gone")

    private fun installFromCatalog(scope: String, source: Skill): Skill {
        val skill = Skill(source.name, source.description, true, if (scope.isEmpty()) "user" else "project", nowMillis(), nowMillis(), 1)
        source.files.forEach { (path, f) -> skill.files[path] = TextFile(f.content, 1, nowMillis(), "catalog") }
        return skill.also { scopeSkills(scope)[it.name] = it }
    }

    private fun skillSummary(s: Skill) = mapOf("createdBy" to "user", "description" to s.description, "enabled" to s.enabled,
        "files" to s.files.size, "modelInvocable" to true, "name" to s.name, "scope" to s.scope,
        "size" to s.files.values.sumOf { it.content.toByteArray().size.toLong() }, "updatedAt" to iso(s.updatedAt),
        "updatedBy" to "user", "userInvocable" to true, "version" to s.version.toString())

    private fun skillDetail(s: Skill) = mapOf("info" to skillSummary(s), "content" to s.files["SKILL.md"]?.content,
        "files" to s.files.map { (path, f) -> mapOf("path" to path, "size" to f.content.toByteArray().size, "version" to f.version.toString()) })

    /** A key of SKILL.md's front matter (the lines between the first two "---"). */
    private fun frontMatter(content: String, key: String): String? =
        content.split("---").getOrNull(1)?.lines()?.firstOrNull { it.startsWith("$key:") }?.substringAfter(':')?.trim()

    private fun modelChoicesDto() = mapOf("modelChoice" to modelChoice,
        "choices" to modelChoices.map { mapOf("id" to it.first, "label" to it.second) }, "efforts" to listOf("low", "medium", "high"))

    fun currentModel() = synchronized(lock) { modelChoice }

    fun account() = mapOf("paid" to paid, "balanceMicros" to balanceMicros, "status" to if (paid) "PAID" else "UNPAID")

    private fun spendReport(period: String, zone: String): Map<String, Any?> {
        val days = when (period) { "day" -> 1L; "week" -> 7L; "year" -> 365L; else -> 30L }
        val since = System.currentTimeMillis() - days * 24 * 3600 * 1000
        val turns = dialogs.finishedTurns().filter { it.startedAt >= since }
        val byDay = turns.groupBy { Instant.ofEpochMilli(it.startedAt).atZone(ZoneOffset.UTC).toLocalDate().toString() }
        val computerMicros = computer.spentMicros()
        return mapOf("period" to period, "zone" to zone,
            "items" to byDay.map { (day, list) -> mapOf("date" to day, "amountMicros" to list.sumOf { it.spentMicros }, "turns" to list.size) },
            "categories" to listOf(mapOf("name" to "model", "amountMicros" to turns.sumOf { it.spentMicros }),
                mapOf("name" to "computer", "amountMicros" to computerMicros)),
            "budgets" to listOfNotNull(turnLimit?.let { mapOf("kind" to "turn", "limit" to it) }),
            // Spend by kind: the models' (the turns') and the computer's, which the spend screen lists apart.
            "devices" to listOfNotNull(turns.takeIf { it.isNotEmpty() }?.let { mapOf("name" to "model", "amountMicros" to it.sumOf { t -> t.spentMicros }) },
                mapOf("name" to "computer", "amountMicros" to computerMicros, "minutes" to computer.minutes())),
            "account" to account(),
            // The report as the spend screen reads it (SpendReportDto): balance, spend by kind, project and dialog.
            "balance" to mapOf("paidMicros" to balanceMicros, "bonusMicros" to 0L),
            "timing" to mapOf("spentMicros" to turns.sumOf { it.spentMicros },
                "entries" to turns.groupBy { it.modelId }.map { (model, list) -> mapOf("name" to model, "type" to "MODEL", "count" to list.size) }),
            "projects" to turns.filter { it.projectId != null && projects.containsKey(it.projectId) }.groupBy { it.projectId }
                .map { (id, list) -> mapOf("projectId" to id, "spentMicros" to list.sumOf { it.spentMicros }, "turns" to list.size) },
            "noProjectMicros" to turns.filter { it.projectId == null }.sumOf { it.spentMicros },
            "dialogs" to turns.groupBy { it.dialogId }.map { (id, list) ->
                mapOf("dialogId" to id, "title" to dialogs.titleOf(id), "spentMicros" to list.sumOf { it.spentMicros }, "turns" to list.size) },
            "deletedMicros" to 0L)
    }

    private fun prices() = mapOf("model" to modelChoice, "currency" to "USD",
        "input" to 1_000_000L, "cached" to 100_000L, "output" to 4_000_000L, "rest" to 0L,
        "items" to modelChoices.mapIndexed { i, (id, _) -> mapOf("model" to id, "input" to (i + 1) * 1_000_000L,
            "cached" to (i + 1) * 100_000L, "output" to (i + 1) * 4_000_000L) },
        "tariffs" to listOf(mapOf("name" to "computer", "minuteMicros" to ApiComputer.MINUTE_MICROS)))

    private fun exportZip(r: Route, name: String, entries: Map<String, Any?>) {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            entries.forEach { (entry, value) ->
                zip.putNextEntry(ZipEntry(entry))
                zip.write(toJson(value).toString().toByteArray())
                zip.closeEntry()
            }
        }
        r.request.sendBytes(200, "application/zip", out.toByteArray(), name)
    }

    // ---- data a test or the start command puts in

    fun addProject(name: String, description: String = "", icon: String? = null): Project = synchronized(lock) {
        val now = nowMillis()
        Project(newId("p"), name, description, icon, now, now).also { projects[it.id] = it }
    }

    /** A dialog, optionally in a project, with (role, text) messages: role "user" or "assistant". */
    fun addDialog(title: String, projectId: String? = null, messages: List<Pair<String, String>> = emptyList()): String =
        dialogs.add(title, projectId, messages)

    /** Posts a user message to a dialog, as the app does: a turn starts (or the message queues). Returns the turn id. */
    fun postMessage(dialogId: String, text: String): String = dialogs.post(dialogId, text, emptyList())

    fun addSkill(name: String, description: String, projectId: String? = null, enabled: Boolean = true): Skill = synchronized(lock) {
        val skill = Skill(name, description, enabled, if (projectId == null) "user" else "project", nowMillis(), nowMillis(), 1)
        skill.files["SKILL.md"] = TextFile("---\nname: $name\ndescription: $description\n---\n", 1, nowMillis(), "user")
        skill.also { scopeSkills(projectId ?: "")[name] = it }
    }

    fun addCatalogSkill(name: String, description: String): Skill = synchronized(lock) {
        val skill = Skill(name, description, true, "builtin", nowMillis(), nowMillis(), 1)
        skill.files["SKILL.md"] = TextFile("---\nname: $name\ndescription: $description\n---\n", 1, nowMillis(), "catalog")
        skill.also { catalog[name] = it }
    }

    fun addSecret(name: String, value: String, projectId: String? = null): Map<String, Any?> = synchronized(lock) {
        val id = ids.getAndIncrement().toString()
        mapOf("id" to id, "name" to name, "projectId" to projectId, "value" to value, "createdAt" to iso(nowMillis()))
            .also { secrets[id] = it }
    }

    fun addMemoryFile(path: String, content: String, projectId: String? = null) = synchronized(lock) {
        writeText(memory.getOrPut(projectId ?: "") { LinkedHashMap() }, path, content, null, "agent")
    }

    fun addFact(text: String, projectId: String? = null) = synchronized(lock) { putFact(projectId ?: "", ids.getAndIncrement().toString(), text) }

    fun setInstructions(content: String, projectId: String? = null) = synchronized(lock) {
        instructions[projectId ?: ""] = TextFile(content, (instructions[projectId ?: ""]?.version ?: 0) + 1, nowMillis(), "user")
    }

    fun addNews(title: String, body: String, link: String? = null, locale: String? = null): String = synchronized(lock) {
        val id = newId("n")
        news.add(mapOf("id" to id, "title" to title, "createdAt" to iso(nowMillis()), "link" to link, "locale" to locale,
            "body" to mapOf("blocks" to body.split("\n\n").map { mapOf("type" to "paragraph", "text" to it) })))
        id
    }

    /** A file as if uploaded; returns its upload id. */
    fun addUpload(name: String, bytes: ByteArray): String = synchronized(lock) {
        val upload = Upload(newId("u"), name, bytes.size.toLong(), 0, bytes = bytes)
        uploads[upload.id] = upload
        upload.id
    }

    companion object {
        const val MAX_UPLOAD = 100L * 1024 * 1024
        const val PART_SIZE = 5L * 1024 * 1024
    }
}
