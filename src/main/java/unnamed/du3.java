package unnamed;

import androidx.compose.runtime.Composer;
import java.io.Closeable;
import java.io.IOException;
import kotlin.jvm.functions.Function2;

/**
 * R8-outlined Compose and Kotlin code: a string resource read in its own replace group, a layout node's
 * key hash set, data-class hash folds, a string template, Closeable.close, and error().
 */
public final class du3 {

    private du3() {
    }

    /** startReplaceGroup(key); stringResource(id); endReplaceGroup(). */
    public static String i(Composer composer, int key, int id, Composer resourceComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = OffsetUtils.stringResource(id, resourceComposer);
        composer.endReplaceGroup();
        return text;
    }

    /** Updater.set of the composite key hash. */
    public static void t(Object keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        OffsetUtils.set(setter, composer, keyHash);
    }

    /** (hash + value's hash code) * multiplier. */
    public static int d(Object value, int hash, int multiplier) {
        return Strings.combineHash(value, hash, multiplier);
    }

    /** The same fold with the value last. */
    public static int e(int hash, int multiplier, Object value) {
        return Strings.combineHash(value, hash, multiplier);
    }

    /** prefix + number. */
    public static String j(String prefix, int number) {
        return prefix + number;
    }

    public static void v(Closeable closeable) throws IOException {
        closeable.close();
    }

    /** AutoCloseable.close(), as ComposeHelpers.closeQuietly calls it. */
    public static void v(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    /** error(message): throws, so a caller may write throw du3.x(...). */
    public static IllegalStateException x(String message) {
        throw new IllegalStateException(message);
    }
}
