package com.zalsano.app

import android.net.Uri
import java.io.File
import java.util.zip.ZipFile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
 * The repository calls that no screen test reaches, through the program's AgentApiClient as AppContent builds it
 * (signed in against the identity stand-in): each returns the parsed model of the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryCallsTest {

    private val driver = AppDriver.launch().apply { tap("Sign in"); browser(); settle(1500) }

    /** AppContent's agentApiClientOf over the signed-in session's client. */
    private val client: AgentApiClient = run {
        val signIn = ((RuntimeEnvironment.getApplication() as ZalsanoApplication).account.getCompleted() as ChainedProvider).primary.signIn
        val build = Class.forName("unnamed.AppContentKt")
            .getDeclaredMethod("agentApiClientOf", FlowStateClient::class.java, Continuation::class.java).apply { isAccessible = true }
        call<AgentApiClient>(raw = true) { suspendCoroutineUninterceptedOrReturn { build.invoke(null, signIn, it) } }
    }
    private val pages get() = PageRepository(client.http)
    private val dialogApi get() = DialogApi(client.http)
    private val exports get() = AccountRepository(context, client.http, (context as ZalsanoApplication).scope)
    private val a get() = client.createandcheckpage
    private val b get() = client.baseUrl

    /** Runs the call off the main thread while the main looper turns; the value of its ApiResult. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(raw: Boolean = false, block: suspend () -> Any?): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        while (!job.isCompleted) driver.settle(20)
        val value = job.getCompleted()
        return (if (raw) value else (value as ApiResult<*>).getOrThrow()) as T
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /** A picked file (a file Uri, read through the content resolver as the app reads one). */
    private fun source(name: String, text: String) =
        FileUploadSource(context, Uri.fromFile(File(context.cacheDir, name).apply { writeText(text) }))

    private fun entry(zip: File, name: String) = ZipFile(zip).use { it.getInputStream(it.getEntry(name)).readBytes().decodeToString() }

    @Test
    fun projects() {
        val created = call<ProjectDto> { pages.createProject(ProjectRequest("Garden", "Plants and seeds"), a) }
        assertEquals(listOf("Garden", "Plants and seeds"), listOf(created.name, created.description))
        val renamed = call<ProjectDto> { pages.saveProject(ProjectRequest(name = "Orchard"), created.id, a) }
        assertEquals("Orchard", renamed.name)
        val spend = call<SpendDto> { pages.fetchSpend(created.id, a) }
        assertEquals(SpendDto(created.id, 0, 0), spend)
        val archive = call<File>(raw = true) { exports.exportProject(created.id, "Orchard") }
        assertTrue(entry(archive, "project.json").contains("Orchard"))
        call<Unit> { pages.getProject(created.id, true, a) }
        assertTrue(created.id !in Stubs.api.projects)
    }

    @Test
    fun memoryAndInstructions() {
        val units = Stubs.api.addFact("Prefers metric units")["id"] as String
        val trains = Stubs.api.addFact("Travels by train")["id"] as String
        val store = MemoryStore(client.http, a, null)
        fun facts() = store.state.value!!.facts.map { it.jsonObject["text"]!!.jsonPrimitive.content }
        assertEquals(FactStatus.PRESENT, call(raw = true) { FactLookupJob(store, FactLookupJob.UPDATE, "Prefers metric units and 24h time", units, null).invoke() })
        assertEquals(listOf("Prefers metric units and 24h time", "Travels by train"), facts())
        assertEquals(FactStatus.PRESENT, call(raw = true) { FactLookupJob(store, FactLookupJob.FORGET, "", trains, null).invoke() })
        assertEquals(listOf("Prefers metric units and 24h time"), facts())
        val written = call<MemoryFileDetailDto> { pages.updateMemoryFile(MemoryFileRequest("Lisbon in May"), "trip.md", null, a) }
        assertEquals(listOf("trip.md", "Lisbon in May", "1", "user"), listOf(written.path, written.content, written.version, written.author))
        call<Unit> { pages.fetchMemoryFile("trip.md", null, "1", a) }
        assertTrue(call<NotebookDto> { pages.getMemory(null, a) }.files.isEmpty())
        call<Unit> { pages.fetchMemory(null, a) }
        assertTrue(call<NotebookDto> { pages.getMemory(null, a) }.facts.isEmpty())

        Stubs.api.setInstructions("Answer briefly.")
        val saved = call<PageDto> { pages.fetchInstructions(null, a) }
        assertEquals("Answer briefly.", saved.content)
        val changed = call<PageDto> { pages.loadInstructionPage(PageRequest("Answer in detail.", saved.version), null, a) }
        assertEquals("Answer in detail.", changed.content)
        assertTrue(changed.version != saved.version)
    }

    @Test
    fun skillsAndSecrets() {
        Stubs.api.addSkill("weather-report", "Reports the weather.")
        val off = call<SkillDetailDto> { pages.fetchSkill(SkillRequest(false), "weather-report", null, a) }
        assertEquals(false, off.config.enabled)
        val withFile = call<SkillDetailDto> { pages.fetchSkillFile(SkillRequest(content = "Use metric units."), "weather-report", "notes.md", null, a) }
        val notes = withFile.files.map { it.jsonObject }.first { it["path"]!!.jsonPrimitive.content == "notes.md" }
        val withoutFile = call<SkillDetailDto> { pages.fetchSkillFile("weather-report", "notes.md", notes["version"]!!.jsonPrimitive.content, null, a) }
        assertTrue(withoutFile.files.none { it.jsonObject["path"] == JsonPrimitive("notes.md") })
        val renamed = call<SkillDetailDto> { pages.saveSkill("weather", "---\ndescription: Weather.\n---", "weather-report", null, a) }
        assertEquals(listOf("weather", "---\ndescription: Weather.\n---"), listOf(renamed.config.skillName, renamed.content))
        call<Unit> { pages.fetchSkills("weather", null, a) }
        assertTrue(call<SkillsDto> { pages.fetchSkills(null, a) }.items.isEmpty())

        val secret = Stubs.api.addSecret("GITHUB_TOKEN", "ghp-1")
        call<Unit> { pages.getSecret((secret["id"] as String).toLong(), a) }
        assertTrue(Stubs.api.secrets.isEmpty())
    }

    @Test
    fun modelChoiceTurnLimitAndPrices() {
        val choices = call<ModelChoices> { pages.fetchModelChoices(ChoiceRequest("fast"), a) }
        assertEquals("fast", choices.modelChoice)
        assertEquals(listOf("auto", "fast", "smart"), choices.choices.map { it.jsonObject["id"]!!.jsonPrimitive.content })
        assertEquals(TurnLimit(2_000_000), call<TurnLimit> { pages.requestTurnLimit(TurnLimit(2_000_000), a) })
        assertEquals(TurnLimit(2_000_000), call<TurnLimit> { pages.getTurnLimit(a) })
        val prices = call<Prices> { pages.fetchPrices(a) }
        assertEquals(listOf("fast", 4_000_000L), listOf(prices.model, prices.output))
    }

    @Test
    fun uiStateToolLabelsAndUploads() {
        val news = call<NewsUiStateEntry> { pages.fetchNewsState(NewsRequest("2026-12-01T00:00:00Z"), b) }
        assertEquals("prbo-bot.news", news.key)
        assertEquals("prbo-bot.metrica", call<MetricaUiStateEntry> { pages.fetchMetricaState(MetricaRequest(JsonPrimitive(true)), b) }.key)
        val keys = call<UiStateList> { pages.fetchUiState(b) }.items.map { it.jsonObject["key"]!!.jsonPrimitive.content }
        assertTrue(keys.toString(), keys.containsAll(listOf("prbo-bot.news", "prbo-bot.metrica")))

        call<Any?> { pages.requestLabels(MissingToolLabel("web_fetch"), b) }
        assertEquals(listOf("web_fetch"), Stubs.api.missingToolLabels)

        val uploads = client.createAgentClient()
        val receipt = call<UploadReceipt>(raw = true) { uploads.upload(source("notes.txt", "seeds")) }
        assertEquals("seeds", Stubs.api.uploads[receipt.id]!!.bytes!!.decodeToString())
        val direct = call<UploadReceipt>(raw = true) { uploads.uploader.uploadDirect(source("beds.txt", "raised")) { _, _, _ -> } }
        assertEquals(listOf("beds.txt", "raised"), Stubs.api.uploads[direct.id]!!.let { listOf(it.name, it.bytes!!.decodeToString()) })
        val presign = call<UploadPresign> { pages.presignUpload(UploadRequest("notes.txt", 5), b) }
        assertEquals(listOf(1), presign.plan!!.parts.map { it.number })
        val plan = call<MultipartPlan> { UploadApi(client.http).requestPartUrls(MissingPartsRequest(listOf(1)), presign.uploadId, b) }
        assertEquals(presign.plan!!.parts.map { it.url }, plan.parts.map { it.url })
    }

    @Test
    fun dialogs() {
        val id = Stubs.api.addDialog("Seeds to buy", messages = listOf("user" to "Which seeds?", "assistant" to "Tomatoes."))
        assertEquals("Seeds for spring", call<DialogDto> { dialogApi.fetchDialog(DialogRequest2("Seeds for spring"), id, a) }.name)
        assertEquals(id, call<DialogSpend> { dialogApi.fetchSpend(id, 0, a) }.dialogId)
        call<Unit> { dialogApi.putRating(id, DialogRatingDto(1, listOf(FeedbackReason.TOO_SLOW), "slow"), a) }
        assertEquals(DialogRatingDto(1, listOf(FeedbackReason.TOO_SLOW), "slow"), call<DialogRatingDto> { dialogApi.fetchRating(id, a) })
        call<Unit> { dialogApi.deleteRating(id, a) }
        assertTrue(entry(call(raw = true) { exports.exportDialog(id, "Seeds") }, "dialog.json").contains("Tomatoes."))
        call<Unit> { dialogApi.getFile(id, a) }
        assertTrue(Stubs.api.dialogs.exportDialogs { it.id == id }.isEmpty())
    }

    @Test
    fun aWaitingQuestionHoldsTheComputerUntilAnswered() {
        val question = call<List<WaitingQuestionDto>> { pages.getWaitingQuestions(a) }.first { it.title == "Trip plan" }
        val busy = call<Any?>(raw = true) { dialogApi.wipeComputer(a) } as ApiResult.Failure
        assertEquals(409, (busy.error as ErrorInfo).statusCode)
        val answer = AnswerRequest(listOf(AnswerItemRequest(null, question.question, listOf("Yes"), 1)), question.callId, null, null, null, 4 or 8 or 16 or 32)
        call<Unit> { dialogApi.postAnswer(question.dialogId, answer, a) }
        while (Stubs.api.dialogs.isBusy()) driver.settle(50)
        assertTrue(Stubs.api.dialogs.exportDialogs { it.id == question.dialogId }.toString().contains("You answered: Yes."))
        assertEquals("asleep", call<ComputerDto> { dialogApi.wipeComputer(a) }.state)
        assertEquals("waking", call<ComputerDto> { dialogApi.recreateComputer(a) }.state)
    }

    @Test
    fun aRunningTurnTakesUrgentAndQueuedMessages() {
        Stubs.api.dialogs.stepMillis = 60_000
        val id = Stubs.api.addDialog("Long answer")
        val turn = Stubs.api.postMessage(id, "Tell me a story")
        val (second, third) = listOf("Second", "Third").map { Stubs.api.postMessage(id, it) }
        val urgent = call<MessageBody> { dialogApi.sendUrgent(MessageRequest(emptyList(), emptyList(), null, "Make it short"), id, turn, a) }
        assertEquals(MessageStatus.SENT, urgent.status)
        fun texts(queue: QueueDto) = queue.items.map { it.text }
        assertEquals(listOf("Second", "Third, briefly"), texts(call { dialogApi.editQueued(id, third, "Third, briefly", a) }))
        assertEquals(listOf("Third, briefly", "Second"), texts(call { dialogApi.moveQueued(id, third, 0, a) }))
        assertEquals(listOf("Third, briefly"), texts(call { dialogApi.deleteQueued(id, second, a) }))
        assertEquals(emptyList<String>(), texts(call { dialogApi.clearQueue(id, a) }))
        assertEquals(false, call<QueueDto> { dialogApi.resumeQueue(id, a) }.paused)
        call<TurnDto> { dialogApi.stopTurn(id, turn, a) }
        Stubs.api.dialogs.stepMillis = 40
    }

    @Test
    fun computerFiles() {
        Stubs.api.paid = true
        Stubs.api.computer.wakeNow()
        assertEquals("/workspace/reports", call<CreatedFolder> { dialogApi.send(FolderRequest("/workspace", "reports"), a) }.path)
        val files = ComputerFiles(ApiClient(client.http), a, client.turnManager, UploadDispatch())
        val moved = call<FolderListing.Entry> { ComputerFilesMove(files, source("week.csv", "a,b"), "/workspace/reports", null, 0).invoke() }
        assertEquals("/workspace/reports/week.csv", moved.path)
        call<Unit> { ComputerFilesCall(files, "/workspace/reports", null, 0).invoke() }
        Stubs.api.balanceMicros = 7_000_000
        val balance = call<kotlinx.serialization.json.JsonElement> { DialogApi.getBalance(dialogApi, 100, a) }
        assertEquals("7000000", balance.jsonObject["balanceMicros"]!!.jsonPrimitive.content)
    }
}
