package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import java.util.Map;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * R8-merged static holder: Compose's rememberComposableLambda and FlowRow, lazy(mode, initializer), and
 * kotlin.collections' map helpers (minus, getValue, mapCapacity).
 */
public final class LazyUtils {

    private LazyUtils() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, new unnamed.Composer.Block(block), composer, 0);
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    /** FlowRow; defaults is the $default mask of the parameters left out. */
    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement,
            Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, Composer composer,
            int changed, int defaults) {
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines,
                content, composer, changed, defaults);
    }

    /** lazy(mode, initializer). */
    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(mode, initializer);
    }

    public static LazyValue lazyOf(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(mode, initializer);
    }

    /** map - key. */
    public static Map minus(Map map, Object key) {
        return MapsKt.minus(map, key);
    }

    /** map.getValue(key): NoSuchElementException when the key is absent. */
    public static Object getOrThrow(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Rect.roundToIntRect(), its edges as fields. */
    public static IntBounds roundToBounds(RectBounds bounds) {
        return new IntBounds(androidx.compose.ui.unit.IntRectKt.roundToIntRect(bounds.rect));
    }

    /** coil3's DecodeUtils.computeDstSize: the decoded size (width in the high 32 bits, height in the low). */
    public static long computeTargetSize(int srcWidth, int srcHeight, coil3.size.Size targetSize, coil3.size.Scale scale,
            coil3.size.Size maxSize) {
        return DecodeSizes.dstSize(srcWidth, srcHeight, targetSize, scale, maxSize);
    }

    /**
     * coil3's DecodeUtils.computeSizeMultiplier from the source to the decoded size; maxSize is already in
     * that size (computeTargetSize).
     */
    public static double computeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
            coil3.size.Scale scale, coil3.size.Size maxSize) {
        return coil3.decode.DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale);
    }

    /** A Sequence result decoded element by element from a JSON array body (ktor's deserializeSequence). */
    public static Object decodeSequence(JsonCodec codec, io.ktor.utils.io.ByteReadChannel content, io.ktor.util.reflect.TypeInfo typeInfo) {
        return BodyTransformerPartsKt.decodeJsonSequence(codec, content, typeInfo);
    }

    /** kotlin.collections' toMap over (key, value) pairs. */
    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    /** The map as toPersistentMap reads it (a persistent map, a builder, or a plain map to copy). */
    public static Map sealMap(Map map) {
        return map;
    }
}
