// R8-merged statics: data-class hashCode steps, toString's end, a group's string resource, the key hash's update.
package unnamed;

public final class CommonHelpers {

    private CommonHelpers() {
    }

    /** One step of a data class's hashCode: (hash + value's hash) * multiplier. */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** The end of a data class's toString: the last value and the closing character. */
    public static String closeBuilder(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, Object block, androidx.compose.runtime.Composer applier) {
        Updater.setKeyHash(hash, composer, block, applier);
    }

    public static String stringInGroup(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer group, boolean isNode) {
        return ComposeGroups.groupString(composer, key, id, group, isNode);
    }

    /** Restores the canvas saved before a scaled draw and puts the draw context's size back. */
    public static void restoreCanvas(long size, CanvasContext context) {
        context.restore(size);
    }
}
