// The channel that a write-channel body writes to (ktor's ByteWriteChannel).
package unnamed;

public interface HandlerInput extends io.ktor.utils.io.ByteWriteChannel {
}
