// The end of a turn that did not complete: its state and the server's error code (null when none).
package unnamed;

import java.util.Objects;

public final class TurnEnd {

    public final TurnEndState state;
    public final String errorCode;

    public TurnEnd(TurnEndState state, String errorCode) {
        this.state = state;
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TurnEnd && state == ((TurnEnd) other).state
                && Objects.equals(errorCode, ((TurnEnd) other).errorCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, errorCode);
    }
}
