// Another name of MessageRole (who wrote a message: USER or ASSISTANT).
package unnamed

typealias tv2 = MessageRole
