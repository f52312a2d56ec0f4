// A message as the transcript lists it: the message, whether it is dimmed (outside the current context), and the
// turn a rating goes to (null: it cannot be rated).
package unnamed;

import java.util.Objects;

public class MessageItem {

    public final ChatMessage message;
    public final boolean dimmed;
    public final String ratingTarget;

    public MessageItem(ChatMessage message, boolean dimmed, String ratingTarget) {
        this.message = message;
        this.dimmed = dimmed;
        this.ratingTarget = ratingTarget;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MessageItem)) {
            return false;
        }
        MessageItem that = (MessageItem) other;
        return dimmed == that.dimmed && Objects.equals(message, that.message)
                && Objects.equals(ratingTarget, that.ratingTarget);
    }

    @Override
    public int hashCode() {
        return Objects.hash(message, dimmed, ratingTarget);
    }
}
