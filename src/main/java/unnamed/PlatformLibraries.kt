// Library types that AndroidPlatform implements or uses, under the names it gives them: gson's number policy and
// OkHttp's Android socket adapters.
package unnamed

/** gson: reads a JSON number as the Number type a policy picks. */
typealias NumberStrategy = com.google.gson.ToNumberStrategy

/** gson's streaming JSON reader. */
typealias JsonInput = com.google.gson.stream.JsonReader

/** gson: malformed JSON. */
typealias JsonSyntaxError = com.google.gson.JsonSyntaxException

/** gson: JSON that can't be read as the type asked for. */
typealias JsonFormatError = com.google.gson.JsonParseException

/** OkHttp: makes the socket adapter for a socket class it recognises. */
typealias SocketAdapterFactory = okhttp3.internal.platform.android.DeferredSocketAdapter.Factory

/** OkHttp: the TLS extensions (ALPN) of one kind of SSL socket. */
typealias SslSocketAdapter = okhttp3.internal.platform.android.SocketAdapter

/** OkHttp: the socket adapter that reaches an OpenSSL socket's methods by reflection. */
typealias ReflectiveSslAdapter = okhttp3.internal.platform.android.AndroidSocketAdapter
