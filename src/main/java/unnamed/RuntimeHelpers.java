package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.collections.immutable.implementations.immutableList.UtilsKt;

/** R8-merged static holder: Compose's mutableStateOf and the persistent vector's index segment. */
public final class RuntimeHelpers {

    private RuntimeHelpers() {
    }

    public static MutableState mutableStateOf(Object value) {
        return LazyKt.mutableStateOf(value);
    }

    /** The 5-bit slot of index at shift in a persistent vector's trie. */
    public static int indexFor(int index, int shift) {
        return UtilsKt.indexSegment(index, shift);
    }
}
