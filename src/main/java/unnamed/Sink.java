// The composition's Applier as the change-list operations use it: end() goes up from the current node.
package unnamed;

import androidx.compose.runtime.Applier;

public interface Sink extends Applier<Object> {

    default void end() {
        up();
    }
}
