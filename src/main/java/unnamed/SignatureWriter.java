package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import java.util.Map;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** R8-merged static holder beside LazyUtils: rememberComposableLambda, FlowRow, lazy(mode, initializer), mapOf. */
public final class SignatureWriter {

    private SignatureWriter() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return LazyUtils.rememberComposableLambda(key, block, composer);
    }

    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement,
            Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, Composer composer,
            int changed, int defaults) {
        LazyUtils.flowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines,
                content, composer, changed, defaults);
    }

    public static LazyValue createLazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(mode, initializer);
    }

    public static LazyValue lazyOf(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(mode, initializer);
    }

    /** mapOf(*pairs): keys in the order given. */
    public static Map mapOf(KeyValuePair[] pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(kotlinPairs);
    }

    /** Appends the JVM descriptor of type: a primitive's letter, '[' per array level, or Lpkg/Name;. */
    public static void appendType(StringBuilder builder, Class type) {
        while (type.isArray()) {
            builder.append('[');
            type = type.getComponentType();
        }
        if (!type.isPrimitive()) {
            builder.append('L').append(type.getName().replace('.', '/')).append(';');
        } else if (type == Void.TYPE) {
            builder.append('V');
        } else if (type == Boolean.TYPE) {
            builder.append('Z');
        } else if (type == Long.TYPE) {
            builder.append('J');
        } else {
            // byte B, char C, double D, float F, int I, short S: the first letter, upper-cased.
            builder.append(Character.toUpperCase(type.getName().charAt(0)));
        }
    }

    /** Whether constraints applied to a line still hold the block's (they reach at least its containers). */
    public static boolean matches(BlockConstraints applied, BlockConstraints current) {
        return applied.indent >= current.indent;
    }

    /** The characters the containers take from the start of the line. */
    public static int indentOf(BlockConstraints constraints, CharSequence line) {
        return Math.min(constraints.indent, line.length());
    }
}
