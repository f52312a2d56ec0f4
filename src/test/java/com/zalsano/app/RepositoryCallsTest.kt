/*
 * Calls repository and API methods directly against Stubs.api after a real sign-in through the
 * app. Each test instance launches and signs in the driver, then runs fn2(account, null, 1) to get
 * an AgentApiClient, whose http client backs PageRepository, DialogApi and UploadApi. Every
 * request goes through call, which runs it on the IO dispatcher while the main looper keeps
 * turning and unwraps the ApiResult unless raw is set. Each test seeds the stub, makes its calls
 * and compares the parsed models with the seeded data.
 */
package com.zalsano.app

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import stubs.Stubs
import unnamed.*

/**
 * The repository calls that no screen test reaches (the rest run in the screens' tests), through the program's AgentApiClient as the root's loader builds it
 * (signed in against the identity stand-in): each returns the parsed model of the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryCallsTest {

    // Field initializers run in order, so the driver is signed in before client is built; each
    // test gets a new instance and so a new launch.
    private val driver = AppDriver.launch().apply { tap("Sign in"); browser(); settle(1500) }

    /** The root's loader (fn2 selector 1) over the loaded account. */
    private val client: AgentApiClient = run {
        val account = (RuntimeEnvironment.getApplication() as ZalsanoApplication).account
        // raw is needed because run's value is the client itself, not an ApiResult; coroutineScope
        // supplies the scope that run takes.
        call<AgentApiClient>(raw = true) { kotlinx.coroutines.coroutineScope { fn2(account, null, 1).run(this) } }
    }
    // These getters build a new repository on each access, all over the one client.http.
    private val pages get() = PageRepository(client.http)
    private val dialogApi get() = DialogApi(client.http)
    // a and b are read from the client on every access and passed as the last argument of each
    // call.
    private val a get() = client.createandcheckpage
    private val b get() = client.baseUrl

    /** Runs the call off the main thread while the main looper turns; the value of its ApiResult. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(raw: Boolean = false, block: suspend () -> Any?): T {
        // Dispatchers.IO keeps the block off the main thread, so the loop below can keep turning
        // the main looper while it waits.
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        // Settles 20 ms at a time with no limit, so a call that never completes keeps the test
        // waiting.
        while (!job.isCompleted) driver.settle(20)
        // getCompleted rethrows the block's exception, so a failing call fails the test here.
        val value = job.getCompleted()
        // With raw false the value must be an ApiResult and getOrThrow unwraps it; the unchecked
        // cast to T only fails where the caller uses the value.
        return (if (raw) value else (value as ApiResult<*>).getOrThrow()) as T
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /** A picked file (a file Uri, read through the content resolver as the app reads one). */
    private fun source(name: String, text: String) =
        FileUploadSource(context, Uri.fromFile(File(context.cacheDir, name).apply { writeText(text) }))

    @Test
    fun projectSpend() {
        val project = Stubs.api.addProject("Garden")
        // A new project has no spend yet, so both counters are 0.
        assertEquals(SpendDto(project.id, 0, 0), call<SpendDto> { pages.fetchSpend(project.id, a) })
    }

    @Test
    fun factEditAndNoteDelete() {
        // addFact returns the fact as a map; its id addresses the fact in the jobs below.
        val units = Stubs.api.addFact("Prefers metric units")["id"] as String
        val trains = Stubs.api.addFact("Travels by train")["id"] as String
        val store = MemoryStore(client.http, a, null)
        // Reads the fact texts from store.state after each job; the !! needs the state to be set
        // by then.
        fun facts() = store.state.value!!.facts.map { it.jsonObject["text"]!!.jsonPrimitive.content }
        // UPDATE rewrites the units fact in place, so the list keeps units first and trains
        // second.
        assertEquals(FactStatus.PRESENT, call(raw = true) { FactLookupJob(store, FactLookupJob.UPDATE, "Prefers metric units and 24h time", units, null).invoke() })
        assertEquals(listOf("Prefers metric units and 24h time", "Travels by train"), facts())
        // FORGET with empty text removes the trains fact by its id.
        assertEquals(FactStatus.PRESENT, call(raw = true) { FactLookupJob(store, FactLookupJob.FORGET, "", trains, null).invoke() })
        assertEquals(listOf("Prefers metric units and 24h time"), facts())
        // Writing a memory file that did not exist gives version "1" with author "user"; that
        // version is passed to the delete below.
        val written = call<MemoryFileDetailDto> { pages.updateMemoryFile(MemoryFileRequest("Lisbon in May"), "trip.md", null, a) }
        assertEquals(listOf("trip.md", "Lisbon in May", "1", "user"), listOf(written.path, written.content, written.version, written.author))
        call<Unit> { pages.deleteMemoryFile("trip.md", null, "1", a) }
        // After the delete the notebook lists no files.
        assertTrue(call<NotebookDto> { pages.getMemory(null, a) }.files.isEmpty())
    }

    @Test
    fun skillFileDelete() {
        Stubs.api.addSkill("weather-report", "Reports the weather.")
        val withFile = call<SkillDetailDto> { pages.writeSkillFile(SkillRequest(content = "Use metric units."), "weather-report", "notes.md", null, a) }
        val notes = withFile.files.map { it.jsonObject }.first { it["path"]!!.jsonPrimitive.content == "notes.md" }
        // The delete takes the version the write returned, read from the notes.md entry of the
        // files list.
        val withoutFile = call<SkillDetailDto> { pages.deleteSkillFile("weather-report", "notes.md", notes["version"]!!.jsonPrimitive.content, null, a) }
        assertTrue(withoutFile.files.none { it.jsonObject["path"] == JsonPrimitive("notes.md") })
    }

    @Test
    fun prices() {
        // Choosing the model "fast" first is what makes the prices report that model.
        call<ModelChoices> { pages.fetchModelChoices(ChoiceRequest("fast"), a) }
        val prices = call<Prices> { pages.fetchPrices(a) }
        assertEquals(listOf("fast", 4_000_000L), listOf(prices.model, prices.output))
    }

    @Test
    fun uiStateAndUploadFallbacks() {
        // These calls pass b, the client's baseUrl, instead of a.
        assertEquals("prbo-bot.metrica", call<MetricaUiStateEntry> { pages.fetchMetricaState(MetricaRequest(JsonPrimitive(true)), b) }.key)
        assertEquals(listOf("Faster answers", "Skills"), call<List<SiteNewsItem>> { pages.getSiteNews(null, b) }.map { it.title })
        val keys = call<UiStateList> { pages.fetchUiState(b) }.items.map { it.jsonObject["key"]!!.jsonPrimitive.content }
        assertTrue(keys.toString(), keys.contains("prbo-bot.metrica"))

        // The agent client's uploader sends the file in one request; the progress callback is
        // ignored.
        val uploads = client.createAgentClient()
        val direct = call<UploadReceipt>(raw = true) { uploads.uploader.uploadDirect(source("beds.txt", "raised")) { _, _, _ -> } }
        // The stub keeps the upload's name and bytes, so the text read through the content
        // resolver comes back as "raised".
        assertEquals(listOf("beds.txt", "raised"), Stubs.api.uploads[direct.id]!!.let { listOf(it.name, it.bytes!!.decodeToString()) })
        val presign = call<UploadPresign> { pages.presignUpload(UploadRequest("notes.txt", 5), b) }
        // A 5-byte upload is planned as a single part, numbered 1.
        assertEquals(listOf(1), presign.plan!!.parts.map { it.number })
        // Asking for missing part 1 gives the same part URLs as the presign's plan.
        val plan = call<MultipartPlan> { UploadApi(client.http).requestPartUrls(MissingPartsRequest(listOf(1)), presign.uploadId, b) }
        assertEquals(presign.plan!!.parts.map { it.url }, plan.parts.map { it.url })
    }

    @Test
    fun dialogSpendAndRating() {
        val id = Stubs.api.addDialog("Seeds to buy", messages = listOf("user" to "Which seeds?", "assistant" to "Tomatoes."))
        assertEquals(id, call<DialogSpend> { dialogApi.fetchDialogSpend(id, a) }.dialogId)
        call<Unit> { dialogApi.putRating(id, DialogRatingDto(1, listOf(FeedbackReason.TOO_SLOW), "slow"), a) }
        assertEquals(DialogRatingDto(1, listOf(FeedbackReason.TOO_SLOW), "slow"), call<DialogRatingDto> { dialogApi.fetchRating(id, a) })
        call<Unit> { dialogApi.deleteRating(id, a) }
    }

    @Test
    fun queueEditClearAndResume() {
        // With 60_000 ms steps the first message's turn keeps running and the later messages stay
        // queued; the step is set back to 40 at the end.
        Stubs.api.dialogs.stepMillis = 60_000
        val id = Stubs.api.addDialog("Long answer")
        val turn = Stubs.api.postMessage(id, "Tell me a story")
        // The queue now holds "Second" and "Third"; third is the id returned for the last posted
        // message.
        val third = listOf("Second", "Third").map { Stubs.api.postMessage(id, it) }.last()
        fun texts(queue: QueueDto) = queue.items.map { it.text }
        // editQueued returns the whole queue, so the edited text shows in its place after
        // "Second".
        assertEquals(listOf("Second", "Third, briefly"), texts(call { dialogApi.editQueued(id, third, "Third, briefly", a) }))
        assertEquals(emptyList<String>(), texts(call { dialogApi.clearQueue(id, a) }))
        assertEquals(false, call<QueueDto> { dialogApi.resumeQueue(id, a) }.paused)
        // The running turn is stopped by the id its postMessage returned.
        call<TurnDto> { dialogApi.stopTurn(id, turn, a) }
        Stubs.api.dialogs.stepMillis = 40
    }

    @Test
    fun balance() {
        // The stub is set to a paid account with 7_000_000 micros, which the JSON's balanceMicros
        // must return as text.
        Stubs.api.paid = true
        Stubs.api.balanceMicros = 7_000_000
        // getBalance is called on DialogApi's companion with the instance passed as its first
        // argument.
        val balance = call<kotlinx.serialization.json.JsonElement> { DialogApi.getBalance(dialogApi, 100, a) }
        assertEquals("7000000", balance.jsonObject["balanceMicros"]!!.jsonPrimitive.content)
    }
}
