// The skills list's card (SkillRowLambda kinds 0 and 1), called from Java as SkillCards.SkillCard.
@file:JvmName("SkillCards")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A skill's card: title, description, labels and details; a switch when [enabled] is not null (off while [busy]). */
@Composable
fun SkillCard(
    title: String,
    description: String,
    inactive: Boolean,
    labels: List<*>,
    details: String,
    enabled: Boolean?,
    busy: Boolean,
    enableLabel: String,
    onToggle: (Any?) -> Any?,
    onClick: () -> Any?,
) {
    // Inactive skills draw their title and description in onSurfaceVariant, the muted colour the
    // details line always uses; active skills use onSurface.
    val faded = if (inactive) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface
    // The whole row takes the click, padded 16dp across and 12dp down, with 12dp between the text
    // column and the switch.
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Weight 1 gives the column all width the switch leaves over, so long text wraps rather
        // than pushing the switch out of the row.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = faded)
            // An empty description or an empty label list draws no line at all. Labels are joined
            // with a spaced middle dot, so ["a", "b"] shows as "a · b".
            if (description.isNotEmpty()) Text(description, style = MaterialTheme.typography.bodyMedium, color = faded)
            if (labels.isNotEmpty()) {
                Text(labels.joinToString(" \u00b7 "), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            }
            Text(details, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // A null enabled shows no switch. Otherwise the switch shows its value and is disabled
        // while busy. enableLabel becomes its content description, so accessibility services can
        // name it.
        if (enabled != null) {
            Switch(
                checked = enabled,
                onCheckedChange = { onToggle(it) },
                enabled = !busy,
                modifier = Modifier.semantics { contentDescription = enableLabel },
            )
        }
    }
}

