// A button that asks before it acts (the computer's recreate and wipe buttons, ListFactory.a from Java).
@file:JvmName("ConfirmButtons")

package unnamed

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

/**
 * [label]'s button; a click opens a dialog with [title] and [text], whose confirm button (in the
 * error color when [destructive]) runs [onConfirm]. [icon] is the icon name in the app's icon set,
 * which the build has not, so no icon is drawn.
 */
@Composable
fun confirmButton(
    @StringRes title: Int,
    @StringRes text: Int,
    icon: String,
    label: String,
    destructive: Boolean,
    enabled: Boolean,
    onConfirm: () -> Any?,
) {
    var asking by remember { mutableStateOf(false) }
    val color = if (destructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
    OutlinedButton(onClick = { asking = true }, enabled = enabled, colors = ButtonDefaults.outlinedButtonColors(contentColor = color)) {
        Text(label)
    }
    if (asking) {
        AlertDialog(
            onDismissRequest = { asking = false },
            title = { Text(stringResource(title)) },
            text = { Text(stringResource(text)) },
            confirmButton = {
                TextButton(onClick = {
                    asking = false
                    onConfirm()
                }, colors = ButtonDefaults.textButtonColors(contentColor = color)) { Text(label) }
            },
            dismissButton = {
                TextButton(onClick = { asking = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}
