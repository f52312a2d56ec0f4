// Another name of ImageChatPart (a file published into a message).
package unnamed

typealias a30 = ImageChatPart
