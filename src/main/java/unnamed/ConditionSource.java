// What a ConditionCheck compares: an expected value against the value held by a state's current entry.
package unnamed;

import androidx.compose.runtime.State;

public class ConditionSource {
    public final ExpectedValue expected;
    public final State state;

    public ConditionSource(ExpectedValue expected, State state) {
        this.expected = expected;
        this.state = state;
    }
}
