// An event of a dialog turn's stream (message.delta, file.published, step.restarted, ...), as the server sends them.
package unnamed;

public interface StreamEvent {
}
