// The body of a failed response as a load error carries it; only a text body can be parsed for the error's fields.
package unnamed

sealed class ResponseBody

/** A body that was read as text. */
class TextResponseBody(@JvmField val text: String?) : ResponseBody()
