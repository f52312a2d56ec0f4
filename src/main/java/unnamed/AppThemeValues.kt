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

        // The Material roles under their own names.
        @JvmField val background: Long = scheme.background.packed()
        @JvmField val onBackground: Long = scheme.onBackground.packed()
        @JvmField val outlineVariant: Long = scheme.outlineVariant.packed()
        @JvmField val secondaryContainer: Long = scheme.secondaryContainer.packed()
        @JvmField val onSecondaryContainer: Long = scheme.onSecondaryContainer.packed()

        // Text and icon roles under the names the dialog screen's files read.
        @JvmField val primaryText: Long = scheme.onSurface.packed()
        @JvmField val secondaryText: Long = scheme.onSurfaceVariant.packed()
        @JvmField val icon: Long = scheme.onSurfaceVariant.packed()
        @JvmField val destructive: Long = scheme.error.packed()
        @JvmField val primary: Long = scheme.primary.packed()
        @JvmField val secondary: Long = scheme.onSurfaceVariant.packed()

        /** The scheme itself, for colours read by token (ColorTokens.colorFor). */
        @JvmField val scheme: ColorScheme = scheme

        /** A top bar's default colours, built once per palette (TopBarKt.topBarWithDefaults). */
        @JvmField var defaultTopAppBarColors: TopAppBarColors? = null
    }

    class Type(typography: Typography) {
        @JvmField val headline: TextStyle = typography.headlineSmall
        @JvmField val body: TextStyle = typography.bodyMedium
        @JvmField val bodySmall: TextStyle = typography.bodySmall
        @JvmField val label: TextStyle = typography.labelMedium
        @JvmField val detailStyle: TextStyle = typography.labelSmall

        // The Material styles under their own names.
        @JvmField val displayLarge: TextStyle = typography.displayLarge
        @JvmField val displayMedium: TextStyle = typography.displayMedium
        @JvmField val displaySmall: TextStyle = typography.displaySmall
        @JvmField val headlineMedium: TextStyle = typography.headlineMedium
        @JvmField val headlineSmall: TextStyle = typography.headlineSmall
        @JvmField val titleLarge: TextStyle = typography.titleLarge
        @JvmField val titleMedium: TextStyle = typography.titleMedium
        @JvmField val titleSmall: TextStyle = typography.titleSmall
        @JvmField val bodyLarge: TextStyle = typography.bodyLarge
        @JvmField val bodyMedium: TextStyle = typography.bodyMedium

        // Styles under the names the dialog screen's files read.
        @JvmField val title: TextStyle = typography.titleMedium
        @JvmField val caption: TextStyle = typography.labelSmall
        @JvmField val captionStyle: TextStyle = typography.labelSmall
        @JvmField val titleStyle: TextStyle = typography.titleMedium
    }

    companion object {
        /** The theme in the composition; outside AppContent, the light defaults. */
        @JvmField
        val LocalAppTheme: ProvidableCompositionLocal<AppTheme> = staticCompositionLocalOf { AppTheme(lightColorScheme(), Typography()) }
    }
}

private fun Color.packed(): Long = value.toLong()
