// The Android composition locals the screens read: a the Configuration, b the Context, c the context's Resources.
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object g8 {
    @JvmField
    val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration

    @JvmField
    val b: ProvidableCompositionLocal<android.content.Context> = LocalContext

    // Compose 1.8 has no Resources local: it is the current context's, read again when the configuration changes.
    @JvmField
    val c: ProvidableCompositionLocal<Resources> = compositionLocalWithComputedDefaultOf {
        LocalConfiguration.currentValue
        LocalContext.currentValue.resources
    }
}
