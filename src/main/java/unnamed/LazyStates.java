// foundation's rememberLazyListState in its compiled form (composer and flags passed in), for wh2.a.
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

final class LazyStates {

    private LazyStates() {
    }

    /** rememberLazyListState() with both arguments at their defaults (first item, no offset). */
    static LazyListState remember(Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
