// message.delta's data (TextDelta) serializer under the name MessageDeltaSerializer gives it, as an ic2.
package unnamed

object MessageDataSerializer : ic2<TextDelta> by ic2.Of(TextDelta.serializer())
