// A question card's action button (QuestionCardsKt.ActionButton), the composable ProviderAction restarts.
package unnamed

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/**
 * The button under [key] shows [label], or [value] when there is no label, and runs [origin] when
 * clicked; nothing is shown unless [visible].
 */
@Composable
fun ActionButton(
    key: String,
    value: String,
    enabled: Boolean = true,
    visible: Boolean = true,
    label: String? = null,
    origin: ComposeAction? = null,
) {
    if (!visible) return
    key(key) {
        OutlinedButton(onClick = { origin?.invoke() }, enabled = enabled) {
            Text(label ?: value)
        }
    }
}
