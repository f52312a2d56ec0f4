/*
 * Thin static wrappers over class-typed or newer Android APIs. They cover typed Bundle and Intent
 * getters, package info lookup, accessibility node queries, back-callback registration, editor
 * bounds for cursor anchor info, and line-break settings for static layouts. Each wrapper forwards
 * its arguments unchanged except where noted, so callers must reach them only on platform versions
 * that provide those APIs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.ui.geometry.Rect;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class PlatformCompat {
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Looks up this app's own package with flags 0, and throws NameNotFoundException if it
        // cannot be found.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelable(Bundle bundle, String str, Class cls) {
        return bundle.getParcelable(str, cls);
    }

    public static Object[] getParcelableArray(Bundle bundle, String str, Class cls) {
        return bundle.getParcelableArray(str, cls);
    }

    public static ArrayList getParcelableArrayList(Bundle bundle, String str, Class cls) {
        return bundle.getParcelableArrayList(str, cls);
    }

    public static Object getIntentExtra(Intent intent) {
        // Reads the extra stored under the standard EXTRA_INTENT key as an Intent.
        return intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
    }

    public static Serializable getSerializable(Bundle bundle, String str, Class cls) {
        return bundle.getSerializable(str, cls);
    }

    public static SparseArray getSparseParcelableArray(Bundle bundle, String str, Class cls) {
        return bundle.getSparseParcelableArray(str, cls);
    }

    public static String getUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }

    public static final void registerBackInvokedCallback(BackDispatcherOwner owner, BackPressedDispatcher backPressedDispatcher, BackCallbackHolder holder) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher = owner.findOnBackInvokedDispatcher();
        // Without a dispatcher, nothing is registered and the back-pressed dispatcher and holder
        // are left untouched.
        if (findOnBackInvokedDispatcher == null) {
            return;
        }
        // One callback object is given to both the back-pressed dispatcher and the holder, so both
        // refer to the same registration.
        BackInvokedCallbackWrapper callback = new BackInvokedCallbackWrapper(findOnBackInvokedDispatcher, 1000000);
        backPressedDispatcher.setInvokedCallback(callback);
        holder.setCallback(callback);
    }

    public static final void setEditorBoundsInfo(CursorAnchorInfo.Builder builder, Rect bounds) {
        // The same rectangle, converted to RectF, serves as both the editor bounds and the
        // handwriting bounds.
        builder.setEditorBoundsInfo(EditorBoundsCompat.newEditorBoundsInfoBuilder().setEditorBounds(GeometryConversions.toRectF(bounds)).setHandwritingBounds(GeometryConversions.toRectF(bounds)).build());
    }

    public static final void applyEditorBoundsInfo(CursorAnchorInfo.Builder builder, Rect bounds) {
        // Builds the same bounds info as setEditorBoundsInfo.
        builder.setEditorBoundsInfo(EditorBoundsCompat.newEditorBoundsInfoBuilder().setEditorBounds(GeometryConversions.toRectF(bounds)).setHandwritingBounds(GeometryConversions.toRectF(bounds)).build());
    }

    public static final void setLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        // The style and word style are passed through as given, without checks.
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }
}
