// A protocol-buffer message.
package unnamed;

public abstract class AbstractMessage {
}
