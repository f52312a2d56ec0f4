// The app's theme values (AppTheme: colors and text styles under the names the screens read), provided by AppContent's AppTheme.
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Built from the Material color scheme and typography; colors are packed Color values, as the Java readers pass them on. */
class AppTheme(scheme: ColorScheme, typography: Typography) {
    @JvmField val colors = Colors(scheme)
    @JvmField val typography = Type(typography)

    class Colors(scheme: ColorScheme) {
        @JvmField val content: Long = scheme.onSurface.packed()
        @JvmField val muted: Long = scheme.onSurfaceVariant.packed()
        @JvmField val iconTint: Long = scheme.onSurfaceVariant.packed()
        @JvmField val accent: Long = scheme.primary.packed()
        @JvmField val attachmentAccent: Long = scheme.tertiary.packed()
        @JvmField val error: Long = scheme.error.packed()
        @JvmField val bubbleBackground: Long = scheme.secondaryContainer.packed()
        @JvmField val toolBackground: Long = scheme.surfaceContainer.packed()
        @JvmField val toolBorder: Long = scheme.outlineVariant.packed()
    }

    class Type(typography: Typography) {
        @JvmField val headline: TextStyle = typography.headlineSmall
        @JvmField val body: TextStyle = typography.bodyMedium
        @JvmField val bodySmall: TextStyle = typography.bodySmall
        @JvmField val label: TextStyle = typography.labelMedium
        @JvmField val detailStyle: TextStyle = typography.labelSmall
    }

    companion object {
        /** The theme in the composition; outside AppContent, the light defaults. */
        @JvmField
        val LocalAppTheme: ProvidableCompositionLocal<AppTheme> = staticCompositionLocalOf { AppTheme(lightColorScheme(), Typography()) }
    }
}

private fun Color.packed(): Long = value.toLong()
