// Stand-ins: starts the stand-in server on this machine once and points the app's fixed hosts at it
// through the zalsano.stubs setting. The start command and the tests call Stubs.start().
package stubs

import unnamed.HostSettings

object Stubs {
    lateinit var server: StubServer
    lateinit var updates: UpdateHost

    fun start() {
        if (::server.isInitialized) return
        server = StubServer().start()
        updates = UpdateHost(server)
        // The update host publishes this build until a caller publishes another.
        updates.publish("2693", 2693, ByteArray(4096) { (it * 31 % 251).toByte() })
        System.setProperty(HostSettings.PROPERTY, server.base)
    }
}
