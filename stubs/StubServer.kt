// Stand-in: the one HTTP server on this machine that the stand-ins of the app's outside hosts answer
// on. It listens on 127.0.0.1 at a free port; each stand-in takes the paths under its host's name
// (/updates.example/..., /service.example/...), as HostSettings (the zalsano.stubs property) maps them.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import unnamed.HostSettings

class StubServer {
    // The port of the zalsano.stubs setting when the run sets one (surefire does, so that the app
    // sees it from its start), else a free one.
    private val server: HttpServer = try {
        HttpServer.create(InetSocketAddress("127.0.0.1", configuredPort()), 0)
    } catch (busy: java.net.BindException) {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    }

    private fun configuredPort(): Int =
        System.getProperty(HostSettings.PROPERTY)?.substringAfterLast(':')?.toIntOrNull() ?: 0

    /** The base address that the app's zalsano.stubs setting takes. */
    val base: String get() = "http://127.0.0.1:${server.address.port}"

    /** Serves every path under /host/ with the handler. */
    fun host(host: String, handler: (HttpExchange, String) -> Unit) {
        server.createContext("/$host/") { exchange ->
            try {
                handler(exchange, exchange.requestURI.path.removePrefix("/$host"))
            } catch (failure: Exception) {
                failure.printStackTrace()
                send(exchange, 500, "text/plain", failure.toString().toByteArray())
            } finally {
                exchange.close()
            }
        }
    }

    // A pool of daemon threads, so that a long answer (a dialog's event stream) holds no other request.
    fun start(): StubServer = apply {
        server.executor = Executors.newCachedThreadPool { task -> Thread(task, "stub").apply { isDaemon = true } }
        server.start()
    }

    fun stop() = server.stop(0)

    companion object {
        fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        }
    }
}
