package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * R8-merged static holder: Compose's mutableStateOf, View.getParent, and the messages of savedstate's
 * serializers when they are given a decoder or encoder that is not savedstate's.
 */
public final class LazyKt {

    private LazyKt() {
    }

    /** mutableStateOf(value) with structural equality. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** mutableStateOf(value) with structural equality. */
    public static MutableState createState(Object value) {
        return mutableStateOf(value);
    }

    public static ViewParent getParentOf(View view) {
        return view.getParent();
    }

    public static String unsupportedDecoderMessage(String serialName, Decoder decoder) {
        return "Cannot deserialize " + serialName + " with " + Reflection.getOrCreateKotlinClass(decoder.getClass()).getSimpleName()
                + ". This serializer can only be used with SavedStateDecoder. Use 'decodeFromSavedState' instead.";
    }

    public static String unsupportedEncoderMessage(String serialName, Encoder encoder) {
        return "Cannot serialize " + serialName + " with " + Reflection.getOrCreateKotlinClass(encoder.getClass()).getSimpleName()
                + ". This serializer can only be used with SavedStateEncoder. Use 'encodeToSavedState' instead.";
    }
}
