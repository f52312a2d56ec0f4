package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * R8-merged static holder: Compose's Updater.set (a node property set when it is new or changed), a no-op
 * left between a layout node's key hash and its modifier, packed Offset and TransformOrigin, stringResource,
 * kotlinx.serialization's missing-field failure, opening a link in the browser, the voice recorder's output file, and the
 * notice of a restriction a send was refused for.
 */
public final class OffsetUtils {

    private OffsetUtils() {
    }

    /** Updater.set: applies setter to the node with value while inserting or when value changed. */
    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Updater.set. */
    public static void updateNode(Function2 setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    /** Updater's constructor on the composer: it does nothing to the node. */
    public static Composer apply(Composer composer) {
        return composer;
    }

    public static Composer finish(Composer composer) {
        return composer;
    }

    public static Composer endNode(Composer composer) {
        return composer;
    }

    public static Composer applyKeyHash(Composer composer) {
        return composer;
    }

    public static Composer finishHash(Composer composer) {
        return composer;
    }

    public static Composer updateCompositeKeyHash(Composer composer) {
        return composer;
    }

    /** Offset(x, y), packed. */
    public static long i(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** TransformOrigin(pivotX, pivotY), packed. */
    public static long pack(float pivotX, float pivotY) {
        return TransformOriginKt.TransformOrigin(pivotX, pivotY);
    }

    /** stringResource(id). */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id): material3's default error text. */
    public static String setDefaultError(int id, Composer composer) {
        return stringResource(id, composer);
    }

    /** A generated deserializer found required fields missing. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void reportMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFields(seen, goldenMask, descriptor);
    }

    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFields(seen, goldenMask, descriptor);
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFields(seen, goldenMask, descriptor);
    }

    /** Opens url in the app that views it (the browser). */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    /** The file the voice recorder writes to, in the app's cache. */
    public static java.io.File outputFor(Context context) {
        return new java.io.File(context.getCacheDir(), "voice.m4a");
    }

    /** A date as ISO-8601 text in UTC (such as 2026-12-16T19:03:07.000Z), as the analytics store it. */
    public static String formatDate(java.util.Date date) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** The text of a failed request (qb3.v). */
    public static String title(android.content.res.Resources resources, ApiError failure) {
        return qb3.v(resources, failure);
    }

    /** The link that helps with a failed request, "" when none (RequestFailures.message). */
    public static String message(ApiError failure, ServerInfo server) {
        return RequestFailures.message(failure, server);
    }

    /** Selection.ensureAtLeastOneChar(layout): a collapsed selection grows by one character where the text has one. */
    public static ResolvedEdge normalize(ResolvedEdge edge, ResolveScope scope) {
        return ResolvedEdge.of(androidx.compose.foundation.text.selection.SelectionAdjustmentKt.ensureAtLeastOneChar(edge.selection(), scope));
    }

    /** The selection snapped to the adjustment's boundaries (word or paragraph). */
    public static ResolvedEdge findEdge(ResolveScope scope, androidx.compose.foundation.text.selection.SelectionAdjustment boundaries) {
        return ResolvedEdge.of(boundaries.adjust(scope));
    }

    /** Compose's updateSelectionBoundary (a private function, called by reflection): the moved handle's anchor. */
    public static EdgePoint resolveHandle(ResolveScope scope, ResolveScope.Info info, EdgePoint previous) {
        try {
            java.lang.reflect.Method update = androidx.compose.foundation.text.selection.SelectionAdjustmentKt.class.getDeclaredMethod(
                    "updateSelectionBoundary",
                    androidx.compose.foundation.text.selection.SelectionLayout.class,
                    androidx.compose.foundation.text.selection.SelectableInfo.class,
                    androidx.compose.foundation.text.selection.Selection.AnchorInfo.class);
            update.setAccessible(true);
            return new EdgePoint((androidx.compose.foundation.text.selection.Selection.AnchorInfo) update.invoke(null, scope, info.info, previous.anchor));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The notice of the account's restriction, with the support link the server info gives. */
    public static void drawValue(RestrictionInfo details, ServerInfo localizer, Composer composer, int changed) {
        QueueComposables.restrictionNotice(details, localizer, composer);
    }
}
