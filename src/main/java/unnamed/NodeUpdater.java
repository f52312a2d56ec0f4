package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

/** A ComposeUiNode setter under another name, and Updater.set as the inlined layout code calls it. */
public interface NodeUpdater extends NodeSetter {

    /** Updater.set: applies the setter to the current node while inserting or when the value changed. */
    static void set(NodeSetter setter, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Follows the key hash's set in the inlined layout code; the set above has applied it already. */
    static void finishKeyHash(Composer composer) {
    }
}
