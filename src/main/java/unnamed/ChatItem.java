// One row of the dialog's list (a user message, an answer's paragraph, a tool, a file, ...): its list key and
// whether it is the first row of its message.
package unnamed;

public interface ChatItem {
    String getKey();

    boolean isStartsMessage();
}
