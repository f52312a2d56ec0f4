// A failure as the new-dialog screen shows it: a title and a message.
package unnamed

data class ErrorMessage(val title: String, val message: String)
