// R8-merged statics: Updater.set, the key hash's update and the serialization plugin's missing-fields error.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class RuntimeSupport extends Updater {

    private RuntimeSupport() {
    }

    public static void finishKeyHash(androidx.compose.runtime.Composer composer) {
        endUpdate(composer);
    }

    /** PluginExceptionsKt.throwMissingFieldException: the fields of goldenMask missing from seen. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        SerializationChecks.throwMissingFields(seen, goldenMask, descriptor);
    }
}
