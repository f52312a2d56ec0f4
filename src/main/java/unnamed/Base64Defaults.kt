// The Base64 codec of JWT parts: the URL-safe alphabet, padding optional.
package unnamed

import kotlin.io.encoding.Base64

object Base64Defaults {
    @JvmField
    val codec: Base64 = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL)
}
