// The new-dialog screen (a project's "New dialog" on home, AppContent's NewDialogDestination): a prompt whose send starts a dialog through DialogStarter.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlinx.coroutines.launch

/** The new-dialog screen's place on the back stack: the project the dialog starts in. */
data class NewDialogDestination(val projectId: String) : Destination

/**
 * A prompt for a new dialog's first message. Its send (an empty draft is not sent) runs [DialogStarter]: POST /dialogs
 * with the first line as the title (ActionContinuation kind 2), the home store gets the dialog, and [onStarted] opens it;
 * a failure shows the starter's title and message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewDialogScreen(apiClient: AgentApiClient, projectId: String, onBack: () -> Unit, onStarted: (String) -> Unit) {
    val resources = LocalContext.current.resources
    val draft = rememberTextFieldState()
    val scope = rememberCoroutineScope()
    var error by remember { mutableStateOf<ErrorMessage?>(null) }
    var sending by remember { mutableStateOf(false) }
    val starter = remember(apiClient, projectId) {
        DialogStarter(apiClient.gradient, projectId, onStarted, { error = it }, resources,
            ServerInfo(HostSettings.resolve("https://service.example")))
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.dialog_new)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(8.dp)) {
            error?.let {
                Text(it.title, color = MaterialTheme.colorScheme.error)
                Text(it.message)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    state = draft,
                    modifier = Modifier.weight(1f).border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small).padding(12.dp),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                )
                TextButton(onClick = {
                    val text = draft.text.toString().trim()
                    if (text.isNotEmpty() && !sending) {
                        sending = true
                        error = null
                        scope.launch {
                            try { starter(text, emptyList<Any>(), emptyList<Any>()) } finally { sending = false }
                        }
                    }
                }, enabled = !sending) { Text(stringResource(R.string.rating_send)) }
            }
        }
    }
}
