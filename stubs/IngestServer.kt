// Stand-in: the PostHog ingest that service.example proxies at /bot/ingest. It takes the SDK's calls
// (POST /batch and /capture, gzip or not; /s/ replay snapshots; POST /flags/ and /decide/; GET
// /array/{key}/config for remote config) and keeps every event it receives in a list a test can read
// (the app's survey answers come as "survey shown"/"survey sent"/"survey dismissed" events); the surveys
// it offers are its own list, which addSurvey fills, in the remote config, where the SDK reads them.
package stubs

import java.time.Instant
import java.util.Collections

class IngestServer(server: StubServer) {
    /** Every event received, in order: each as the SDK sent it (event, distinct_id, properties, ...). */
    val events: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())

    /** Feature flags answered to /flags: key to true/false or a variant name. */
    val flags: MutableMap<String, Any> = Collections.synchronizedMap(LinkedHashMap())

    private val surveys = Collections.synchronizedList(ArrayList<Map<String, Any?>>())

    init {
        server.host("service.example/bot/ingest") { exchange, path -> handle(StubRequest(exchange, path)) }
    }

    private fun handle(request: StubRequest) {
        val path = request.path.trimEnd('/')
        when {
            path == "/batch" || path == "/capture" || path == "/e" || path == "/i/v0/e" || path == "/s" -> {
                val body = request.jsonValue()
                val received = when (body) {
                    is Map<*, *> -> (body["batch"] as? List<*>) ?: listOf(body)
                    is List<*> -> body
                    else -> emptyList<Any?>()
                }
                received.filterIsInstance<Map<String, Any?>>().forEach { events.add(it) }
                request.send(200, mapOf("status" to 1))
            }
            path == "/flags" || path == "/decide" -> request.send(200, mapOf(
                "featureFlags" to flags.toMap(),
                "featureFlagPayloads" to emptyMap<String, Any>(),
                "flags" to flags.mapValues { (key, value) ->
                    mapOf("key" to key, "enabled" to (value != false), "variant" to (value as? String), "metadata" to mapOf("version" to 1))
                },
                "errorsWhileComputingFlags" to false,
                "quotaLimited" to emptyList<String>(),
                "requestId" to java.util.UUID.randomUUID().toString(),
                "surveys" to surveys.toList(),
                "sessionRecording" to false,
            ))
            path.startsWith("/array/") && path.endsWith("/config") -> request.send(200, mapOf(
                "surveys" to surveys.toList(),
                "hasFeatureFlags" to flags.isNotEmpty(),
                "sessionRecording" to false,
            ))
            else -> request.send(404, mapOf("error" to "not_found"))
        }
    }

    /** The names of the events received so far. */
    fun eventNames(): List<String> = synchronized(events) { events.map { it["event"].toString() } }

    /**
     * Adds a survey to the list the SDK gets: a popover (or api) survey with one open text question
     * per entry of questions, started now, in PostHog's JSON.
     */
    fun addSurvey(id: String, name: String, questions: List<String>, type: String = "popover") {
        surveys.add(mapOf(
            "id" to id,
            "name" to name,
            "type" to type,
            "questions" to questions.mapIndexed { index, text ->
                mapOf("id" to "$id-q$index", "type" to "open", "question" to text, "optional" to false, "buttonText" to "Submit")
            },
            "start_date" to Instant.now().toString(),
            "end_date" to null,
            "current_iteration" to null,
        ))
    }

    /** Adds a survey given whole, as PostHog's JSON (field names as the SDK reads them). */
    fun addSurvey(survey: Map<String, Any?>) {
        surveys.add(survey)
    }
}
