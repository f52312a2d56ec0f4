// androidx.compose.runtime.Updater's set (a value class, so Java can't call it by name): a node's property update.
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Updater.set(value, block) of a ComposeNode's update block, with the arguments in the order the
 * callers pass them (block, composer, value): the value is remembered, and the block is applied to
 * the node when the composer is inserting or the value differs from the remembered one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Updater {

    protected Updater() {
    }

    public static void set(Object block, androidx.compose.runtime.Composer composer, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2) block);
        }
    }

    /** The update of the node's compositeKeyHash (ComposeUiNode.SetCompositeKeyHash), inlined by the compiler. */
    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, Object block, androidx.compose.runtime.Composer applier) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            applier.apply(hash, (Function2) block);
        }
    }

    /**
     * Called after the key hash's set: that set has already applied the value, so nothing is left
     * to do here.
     */
    public static void endUpdate(androidx.compose.runtime.Composer composer) {
    }

    public static void updateHash(androidx.compose.runtime.Composer composer) {
    }
}
