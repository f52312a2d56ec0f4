package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * R8-merged static holder: Compose's updateChangedFlags (the changed bits a restarted composable passes
 * on), Spacer, kotlinx.serialization's PrimitiveSerialDescriptor, and savedstate's serializer failure.
 */
public final class LoadPredicates {

    private LoadPredicates() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** Spacer(modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static SerialDescriptor primitiveDescriptor(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }

    /** require(...) { message } of a serializer given a decoder or encoder it cannot use. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A LocaleConfig as AppLocalesTracker keeps it (API 33+). */
    public static LocaleConfigValue fromLocaleConfig(android.app.LocaleConfig config) {
        return new LocaleConfigValue(config.getStatus(), config.getSupportedLocales());
    }

    /** PrimitiveSerialDescriptor(serialName, kind) under the name MessageDescriptor. */
    public static MessageDescriptor createDescriptor(String serialName, PrimitiveKind kind) {
        return new MessageDescriptor(SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind));
    }

    /** done of total as a fraction in 0..1 (0 while the total is unknown). */
    public static float progress(long done, long total) {
        return total <= 0L ? 0.0F : Math.min(1.0F, (float) done / (float) total);
    }

    /** buildSerialDescriptor(serialName, kind, *typeParameters) with nothing added by the builder. */
    public static Predicate load(String serialName, kotlinx.serialization.descriptors.SerialKind kind, Predicate[] typeParameters) {
        return new Predicate(SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> kotlin.Unit.INSTANCE));
    }
}
