package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8-outlined code of data classes' toString (a builder filled part by part) and a layout node's key hash set. */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    /** A builder holding the five parts. */
    public static StringBuilder start(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first).append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    /** Appends four parts to the builder. */
    public static void append(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** Updater.set of the composite key hash, as du3.t. */
    public static void setKeyHash(Object keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        du3.t(keyHash, composer, setter, sameComposer);
    }
}
