// Stand-ins: starts the stand-in server on this machine once and points the app's fixed hosts at it
// through the zalsano.stubs setting. The start command and the tests call Stubs.start().
package stubs

import unnamed.HostSettings

object Stubs {
    lateinit var server: StubServer
    lateinit var updates: UpdateHost
    lateinit var identity: IdentityProvider
    lateinit var api: ApiServer
    lateinit var ingest: IngestServer

    fun start() {
        if (::server.isInitialized) return
        KeyStoreStandIn.install()
        server = StubServer().start()
        updates = UpdateHost(server)
        identity = IdentityProvider(server)
        api = ApiServer(server, identity)
        ingest = IngestServer(server)
        // The update host publishes this build until a caller publishes another.
        updates.publish("2693", 2693, ByteArray(4096) { (it * 31 % 251).toByte() })
        // Something to show: two projects and two dialogs, one of them with a turn still running (it
        // asks a question and waits for the answer).
        val work = api.addProject("Work", "Reports and mail")
        api.addProject("Home")
        api.addDialog("Weekly report", work.id, listOf("user" to "Sum up last week", "assistant" to "Three tasks were closed."))
        api.postMessage(api.addDialog("Trip plan"), "/ask Shall I book the train?")
        // A built-in skill with a second file that is not text.
        api.addCatalogSkill("pdf-reader", "Reads PDF files.").files["sample.pdf"] = ApiServer.TextFile("%PDF-1.4\u0000", 1, 0L, "catalog")
        // Two news items (bodies of paragraph blocks), so the drawer's News shows its badge and the list.
        api.addNews("Skills", "Agents learn skills.\n\nA skill is a folder of instructions.")
        api.addNews("Faster answers", "Replies now stream sooner.", "https://service.example/news/faster")
        System.setProperty(HostSettings.PROPERTY, server.base)
    }
}
