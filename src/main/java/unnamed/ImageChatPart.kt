// A file in a message (an upload the user sent, or a file the agent published): its id on the service, which
// is also its name in the dialog's files, its file name, media type, size and address.
package unnamed

data class ImageChatPart(
    @JvmField val id: String,
    @JvmField val fileName: String,
    @JvmField val mimeType: String,
    @JvmField val size: Long,
    @JvmField val uri: String?,
) {
    /** The name the dialog's files know it by (GET /dialogs/{dialogId}/files/{name}). */
    val name: String get() = id
}
