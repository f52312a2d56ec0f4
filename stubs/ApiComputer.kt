// Stand-in, part of ApiServer: the cloud computer. The machine can't be had, so this holds its state
// (asleep, waking, awake, wiping) and serves its workspace from a temporary folder on this machine:
// state, wake, recreate and wipe; listing, new folder, moving an upload in, download and zip archive.
// Unpaid billing answers 402 UNPAID; asleep answers 503 and wakes it.
package stubs

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ApiComputer(private val api: ApiServer) {
    private val lock = api.lock

    /** asleep, waking, awake or wiping. */
    @Volatile var state = "asleep"
    /** Milliseconds a wake takes. */
    @Volatile var wakeMillis = 300L
    val workspace: File = Files.createTempDirectory("stub-computer").toFile().also { it.deleteOnExit() }
    private var awakeSince: Long? = null
    private var awakeMillis = 0L

    fun handle(r: Route): Boolean {
        if (r.segments.firstOrNull() != "computer") return false
        synchronized(lock) {
            val q = r.query
            when {
                r.on("GET", "computer") -> r.request.send(200, dto())
                r.on("POST", "computer", "wake") -> { wake(); r.request.send(200, dto()) }
                r.on("POST", "computer", "recreate") || r.on("POST|DELETE", "computer", "wipe") || r.on("DELETE", "computer") -> {
                    if (api.dialogs.isBusy()) throw ApiError(409, "A turn is running")
                    // Recreate rebuilds the machine and keeps the files (recreate_text); wipe deletes them.
                    if (r.segments.getOrNull(1) == "recreate") { sleep(); wake() } else { workspace.listFiles()?.forEach { it.deleteRecursively() }; sleep() }
                    r.request.send(200, dto())
                }
                r.on("GET", "computer", "files") -> {
                    val dir = file(ready(), q["path"] ?: "/")
                    if (!dir.isDirectory) throw ApiError(404, "MISSING")
                    val entries = dir.listFiles().orEmpty().sortedWith(compareBy({ !it.isDirectory }, { it.name }))
                    if (entries.size > 1000) throw ApiError(400, "too_many")
                    r.request.send(200, mapOf("path" to pathOf(dir), "entries" to entries.map { entry(it) }))
                }
                r.on("POST", "computer", "files", "folder") || r.on("POST", "computer", "folders") -> {
                    val body = r.body()
                    val name = (body["name"] as? String)?.takeIf { it.isNotBlank() && '/' !in it } ?: throw ApiError(400, "unknown")
                    val parent = file(ready(), body["path"] as? String ?: "/")
                    if (!parent.isDirectory) throw ApiError(404, "MISSING")
                    val dir = File(parent, name)
                    if (dir.exists()) throw ApiError(409, "conflict")
                    dir.mkdirs()
                    r.request.send(201, mapOf("path" to pathOf(dir)))
                }
                r.on("POST", "computer", "files", "move") || r.on("POST", "computer", "files") -> {
                    if (state != "awake") { wake(); throw ApiError(503, "computer_unavailable") }
                    val body = r.body()
                    val upload = api.uploads[body["source"] as? String ?: ""]?.takeIf { it.bytes != null } ?: throw ApiError(404, "MISSING")
                    if (upload.bytes!!.size > MAX_FILE) throw ApiError(413, "too_large")
                    // The path names the file; folders under the workspace's top ones are made as needed.
                    val target = file(ready(), body["path"] as? String ?: throw ApiError(400, "unknown"))
                    if (target.isDirectory) throw ApiError(409, "conflict")
                    target.parentFile.mkdirs()
                    target.writeBytes(upload.bytes!!)
                    r.request.send(200, entry(target))
                }
                r.on("GET", "computer", "files", "archive", "check") -> {
                    // Whether the archive of a path can be made: at most 1000 files and MAX_ARCHIVE bytes.
                    val target = file(ready(), q["path"] ?: "/")
                    if (!target.exists()) throw ApiError(404, "MISSING")
                    val files = target.walkTopDown().filter { it.isFile }.toList()
                    if (files.size > 1000) throw ApiError(400, "too_many")
                    if (files.sumOf { it.length() } > MAX_ARCHIVE) throw ApiError(400, "too_large")
                    r.request.send(200, mapOf("files" to files.size))
                }
                r.on("DELETE", "computer", "files") -> {
                    val target = file(ready(), q["path"] ?: throw ApiError(400, "unknown"))
                    if (!target.exists() || target == workspace) throw ApiError(404, "MISSING")
                    target.deleteRecursively()
                    r.request.send(204, null)
                }
                r.on("GET", "computer", "files", "download") -> {
                    val target = file(ready(), q["path"] ?: throw ApiError(400, "unknown"))
                    if (!target.isFile) throw ApiError(404, "MISSING")
                    r.request.sendBytes(200, Files.probeContentType(target.toPath()) ?: "application/octet-stream", target.readBytes(), target.name)
                }
                r.on("GET", "computer", "files", "archive") -> {
                    val target = file(ready(), q["path"] ?: "/")
                    if (!target.exists()) throw ApiError(404, "MISSING")
                    val out = ByteArrayOutputStream()
                    ZipOutputStream(out).use { zip ->
                        target.walkTopDown().filter { it.isFile }.forEach {
                            zip.putNextEntry(ZipEntry(it.relativeTo(if (target.isFile) target.parentFile else target).path))
                            zip.write(it.readBytes())
                            zip.closeEntry()
                        }
                    }
                    r.request.sendBytes(200, "application/zip", out.toByteArray(), (if (target == workspace) "workspace" else target.name) + ".zip")
                }
                else -> return false
            }
            return true
        }
    }

    /** The workspace, once billing and the machine's state allow it; asleep, it starts waking and answers 503. */
    private fun ready(): File {
        if (!api.paid) throw ApiError(402, "UNPAID")
        when (state) {
            "awake" -> return workspace
            "wiping" -> throw ApiError(503, "wiping")
            else -> { wake(); throw ApiError(503, "waking") }
        }
    }

    private fun wake() {
        if (state != "asleep") return
        state = "waking"
        Thread({
            Thread.sleep(wakeMillis)
            synchronized(lock) { if (state == "waking") { state = "awake"; awakeSince = System.currentTimeMillis() } }
        }, "stub-computer-wake").apply { isDaemon = true; start() }
    }

    /** Puts the machine to sleep (the workspace stays). */
    fun sleep() = synchronized(lock) {
        awakeSince?.let { awakeMillis += System.currentTimeMillis() - it }
        awakeSince = null
        state = "asleep"
    }

    /** Wakes it at once, for tests. */
    fun wakeNow() = synchronized(lock) {
        if (state != "awake") { state = "awake"; awakeSince = System.currentTimeMillis() }
    }

    /** Puts a file in the workspace at a path such as "docs/a.txt". */
    fun addFile(path: String, bytes: ByteArray) = synchronized(lock) {
        File(workspace, path.trimStart('/')).apply { parentFile.mkdirs(); writeBytes(bytes) }
    }

    fun minutes(): Long = synchronized(lock) { (awakeMillis + (awakeSince?.let { System.currentTimeMillis() - it } ?: 0)) / 60_000 }
    fun spentMicros(): Long = minutes() * MINUTE_MICROS

    private fun dto() = mapOf("state" to state, "isBusy" to api.dialogs.isBusy(), "timestamp" to System.currentTimeMillis(),
        "turnId" to null, "usage" to mapOf("minutes" to minutes(), "amountMicros" to spentMicros()))

    /** A client path: "/workspace" is the workspace's root ("/" is taken as the root too). */
    private fun file(root: File, path: String): File {
        val relative = path.trimStart('/').let { if (it == "workspace" || it.startsWith("workspace/")) it.removePrefix("workspace") else it }
        val target = File(root, relative.trimStart('/')).canonicalFile
        if (!target.path.startsWith(root.canonicalPath)) throw ApiError(404, "MISSING")
        return target
    }

    private fun pathOf(f: File): String = ("/workspace/" + f.canonicalFile.relativeTo(workspace.canonicalFile).path).trimEnd('/')

    private fun entry(f: File) = mapOf("name" to f.name, "path" to pathOf(f), "type" to if (f.isDirectory) "directory" else "file",
        "size" to if (f.isFile) f.length() else 0L, "modifiedAt" to api.iso(f.lastModified()))

    companion object {
        const val MINUTE_MICROS = 2_000L
        const val MAX_FILE = 50L * 1024 * 1024
        const val MAX_ARCHIVE = 200L * 1024 * 1024
    }
}
