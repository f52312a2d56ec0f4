// The dialog screen's project label (ListFactory.contentRow): the name of the project the dialog belongs to, from the
// home list's store; a tap runs onClick (opens the project). Nothing is shown for a dialog outside any project.
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun dialogProjectRow(store: RequestStateStore, dialog: DialogDto, onClick: () -> Any?, onMessage: SuspendFunction, padding: Float = 0f) {
    val state by store.state.collectAsState()
    val projectId = dialog.ownerId ?: return
    val project = state.extras[projectId] ?: state.extras.values.firstOrNull { it.id == projectId } ?: return
    TextButton(onClick = { onClick() }, modifier = Modifier.padding(horizontal = padding.dp)) {
        AppIcon("folder", null)
        Text(project.name, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(start = 4.dp))
    }
}
