// A tool call's place in the computer's queue: its status ("queued", ...) and position (null when unknown).
package unnamed;

import java.util.Objects;

public final class ToolQueue {

    public final String status;
    public final Integer position;

    public ToolQueue(String status, Integer position) {
        this.status = status;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ToolQueue && Objects.equals(status, ((ToolQueue) other).status)
                && Objects.equals(position, ((ToolQueue) other).position);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, position);
    }
}
