// The memory facts' row being edited (SkillRowLambda kind 2), called from Java as SkillFileRows.
@file:JvmName("SkillFileRows")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R

/** A fact row being edited: a field that starts with [title], cancel and save (enabled when [active]). */
@Composable
fun EditableRow(title: String, active: Boolean, onCancel: () -> Any?, onSave: (Any?) -> Any?) {
    var text by remember(title) { mutableStateOf(title) }
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), enabled = active)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { onCancel() }) { Text(stringResource(R.string.cancel)) }
            TextButton(onClick = { onSave(text) }, enabled = active) { Text(stringResource(R.string.save)) }
        }
    }
}

/** Whether the fact rows take edits: no fact change runs ([busy] holds true while one does). */
fun isActive(busy: StateHolder<*>): Boolean = !(busy.value as Boolean? ?: false)

