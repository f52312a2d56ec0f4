// The image a region loader reads: a stream of its encoded bytes.
package unnamed

import java.io.InputStream

fun interface RegionSource {
    fun open(): InputStream
}
