// TypeArgs.dialog's body: Compose's Dialog over a surface whose column is the caller's content (a ColumnScope body, as
// the feedback sheets' contents are).
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object ColumnDialog {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun show(onDismiss: () -> Unit, properties: DialogProperties?, content: Function3<Any?, Any?, Any?, Any?>,
             composer: androidx.compose.runtime.Composer) {
        val body: @Composable () -> Unit = {
            Dialog(onDismissRequest = onDismiss, properties = properties ?: DialogProperties()) {
                Surface(shape = MaterialTheme.shapes.large) {
                    Column { content.invoke(this, currentComposer, 0) }
                }
            }
        }
        ((body as Any) as Function2<androidx.compose.runtime.Composer, Int, Any?>).invoke(QuestionSender.real(composer), 0)
    }
}
