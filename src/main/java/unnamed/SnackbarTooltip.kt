// Composable bodies behind the snackbar's dismiss action in a tooltip (TooltipPositions, TooltipLabel, DismissAction).
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.PopupPositionProvider

/** The plain tooltip's position provider with its default spacing. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSnackbarTooltipPosition(): PopupPositionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider()

/** The tooltip: a plain tooltip showing the label. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipScope.SnackbarDismissTooltip(label: String) {
    PlainTooltip { Text(label) }
}

/** The dismiss action: a close icon button, described by the label, that dismisses the snackbar. */
@Composable
fun SnackbarDismissButton(entry: SnackbarData, label: String) {
    IconButton(onClick = { entry.dismiss() }) {
        Icon(Icons.Filled.Close, contentDescription = label)
    }
}
