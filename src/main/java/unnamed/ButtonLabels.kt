// Button contents (RowScope composable lambdas) of the file screen's retry and pay buttons.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R

object ButtonLabels {

    /** "Retry", after the file was not found. */
    @JvmField
    val MISSING_LABEL: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.retry)) }

    /** "Top up", when the computer is unpaid. */
    @JvmField
    val UNPAID_LABEL: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.top_up)) }

    /** "Retry", after a failed load. */
    @JvmField
    val RETRY_LABEL: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.retry)) }
}
