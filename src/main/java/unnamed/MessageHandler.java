// The handler StateHolder2 keeps for its source's messages (no caller sets or calls it).
package unnamed;

public interface MessageHandler {
}
