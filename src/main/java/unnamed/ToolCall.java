// A tool call as the transcript shows it: the part, its queue place (null when not queued) and its cost (null when none).
package unnamed;

import java.util.Objects;

public final class ToolCall {

    public final ToolPart part;
    public final ToolQueue queue;
    public final Long cost;

    public ToolCall(ToolPart part, ToolQueue queue, Long cost) {
        this.part = part;
        this.queue = queue;
        this.cost = cost;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ToolCall)) {
            return false;
        }
        ToolCall that = (ToolCall) other;
        return Objects.equals(part, that.part) && Objects.equals(queue, that.queue) && Objects.equals(cost, that.cost);
    }

    @Override
    public int hashCode() {
        return Objects.hash(part, queue, cost);
    }
}
