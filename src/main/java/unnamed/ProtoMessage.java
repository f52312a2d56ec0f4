package unnamed;

/** A protobuf-lite message (MessageLite) as the message schema of MessageInfo. */
public interface ProtoMessage {
}
