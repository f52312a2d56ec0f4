// Composables of the dialog screen that the Java holders hand on to: aq2.e a file published into an answer (tapped, it
// opens; its Save puts it where the user picks), c93.b a message's source text, from which a selection (or the whole text) is quoted into the prompt.
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

object DialogRows {
    /**
     * A file the agent published: its name, as a button that opens it, and Save: the file (in the cache as for opening)
     * is copied where the user saves it (CreateDocument) through fa kind 8, whose message under the file tells whether it was.
     */
    @JvmStatic
    @Composable
    fun PublishedFile(part: ImageChatPart, opener: DialogFileOpener) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val messages = remember { MessageHost() }
        val save = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(part.mimeType.ifEmpty { "application/octet-stream" })) { uri ->
            if (uri != null) scope.launch {
                val file = try {
                    opener.cachedFile(context, part)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                fa(messages, context.resources, context, uri, file, null, 8).run(this)
            }
        }
        Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { scope.launch { opener.openFile(context, part) } }, modifier = Modifier.padding(vertical = 2.dp)) {
                AppIcon("attach_file", null)
                Text(part.fileName, Modifier.padding(start = 6.dp))
            }
            IconButton(onClick = { save.launch(part.fileName) }) {
                AppIcon("download", stringResource(R.string.save))
            }
        }
        SnackbarHost(messages.snackbars)
        }
    }

    /** A message's source text in a sheet: it can be selected, copied, or quoted into the prompt. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun SourceSheet(text: String, onQuote: jo1, onDismiss: un1) {
        val state = rememberTextFieldState(text)
        val clipboard = LocalClipboardManager.current
        ModalBottomSheet(onDismissRequest = { onDismiss.b() }) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                BasicTextField(state, Modifier.fillMaxWidth(), readOnly = true, textStyle = MaterialTheme.typography.bodyMedium)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { clipboard.setText(AnnotatedString(selected(state.text.toString(), state.selection))) }) {
                        Text(stringResource(R.string.copy))
                    }
                    TextButton(onClick = { onQuote.i(selected(state.text.toString(), state.selection), null) }) {
                        Text(stringResource(R.string.quote_add))
                    }
                    TextButton(onClick = { onDismiss.b() }) { Text(stringResource(R.string.close)) }
                }
            }
        }
    }

    /** The selected part of [text], or all of it when nothing is selected. */
    private fun selected(text: String, selection: androidx.compose.ui.text.TextRange): String =
        if (selection.collapsed) text else text.substring(selection.min, selection.max)
}
