package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** R8-merged static holder: J is Compose's mutableStateOf(value) with structural equality. */
public final class m93 {

    private m93() {
    }

    public static MutableState J(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
