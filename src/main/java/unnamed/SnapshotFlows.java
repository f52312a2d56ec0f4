// Compose's snapshotFlow under a static holder's name.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SnapshotFlows {

    /** A flow of block's value, read again whenever a snapshot state it read changes. */
    public static Flow flowOf(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
