// ktor's HttpMethod constants under the names R8 left on the Kotlin callers (in HttpMethod.Companion's order:
// b Get, d Put); the Java caller reads the real HttpMethod.
package unnamed

import io.ktor.http.HttpMethod

object kw1 {

    /** GET (the event stream). */
    @JvmField
    val b: HttpMethod = HttpMethod.Get

    /** PUT (a file's upload to its presigned URL). */
    @JvmField
    val d: HttpMethod = HttpMethod.Put
}
