// A file the user picked and uploaded for a message (its upload handle, file name and media type), also the part that shows it in the sent message.
package unnamed

data class PickedFile(val handleId: String, val fileName: String, val mimeType: String)
