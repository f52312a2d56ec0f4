// R8-merged statics: a toString's appends, the update of a layout node's compositeKeyHash.
package unnamed;

public final class BuilderUtils {

    private BuilderUtils() {
    }

    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, Object block, androidx.compose.runtime.Composer applier) {
        Updater.setKeyHash(hash, composer, block, applier);
    }

    /** builder.append(first).append(label).append(second).append(nextLabel), as a toString's steps. */
    public static void appendPairs(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }
}
