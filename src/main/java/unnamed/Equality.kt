package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R
import kotlin.jvm.internal.Intrinsics

/**
 * R8-merged static holder of the q62 kind: Intrinsics.areEqual under several names, the keys of the
 * standard text actions (cut, copy, paste, select all, autofill) that the floating text toolbar maps to
 * the platform's menu ids, and the screens' shared loading, message and error composables.
 */
class Equality private constructor() : q62() {
    companion object {
        @JvmField
        val CUT = Any()

        @JvmField
        val COPY = Any()

        @JvmField
        val PASTE = Any()

        @JvmField
        val SELECT_ALL = Any()

        @JvmField
        val AUTOFILL = Any()

        /** Intrinsics.areEqual. */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

        /** Intrinsics.areEqual. */
        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

        /** Intrinsics.areEqual, applied to two classes. */
        @JvmStatic
        fun isAssignable(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

        /** A progress indicator centred in the screen's content area. */
        @JvmStatic
        @Composable
        fun showLoading(padding: PaddingValues = PaddingValues(0.dp)) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        /** A secondary message line of a screen. */
        @JvmStatic
        @Composable
        fun showText(text: String, modifier: Modifier = Modifier) {
            Text(
                text,
                modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        /** A secondary message line of a list. */
        @JvmStatic
        @Composable
        fun text(text: String, modifier: Modifier = Modifier) {
            showText(text, modifier)
        }

        /** An error message with a retry action, centred in the screen's content area. */
        @JvmStatic
        @Composable
        fun showErrorAction(message: String, padding: PaddingValues = PaddingValues(0.dp), onRetry: () -> Unit) {
            Column(
                Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
                TextButton(onClick = onRetry) {
                    Text(stringResource(R.string.retry))
                }
            }
        }

        /** The spend list's headers (SpendHeaders): no spend, the kinds, generations, projects, dialogs. */
        @JvmField
        val NOTHING = SpendHeaders.nothing

        @JvmField
        val KINDS = SpendHeaders.kinds

        @JvmField
        val GENERATIONS = SpendHeaders.generations

        @JvmField
        val PROJECTS = SpendHeaders.projects

        @JvmField
        val DIALOGS = SpendHeaders.dialogs

        /** A list item: headline and trailing are composable bodies; clickable with onClick (the other slots unused). */
        @JvmStatic
        @Composable
        fun showListItem(headline: Any?, onClick: (() -> Any?)? = null, overline: Any? = null, supporting: Any? = null,
            trailing: Any? = null, selected: Boolean = false, colors: Any? = null, modifier: Any? = null) {
            listItemOf(headline, onClick, trailing)
        }

        /** A lazy column padded by padding, its items added by content (a LazyListScope builder). */
        @JvmStatic
        @Composable
        fun showItems(padding: PaddingValues, content: SuspendFunction) {
            androidx.compose.foundation.lazy.LazyColumn(contentPadding = padding) { content.invoke(this) }
        }
    }
}

/** R8-merged static holder: Intrinsics.areEqual and the screens' loading and message composables, as Equality. */
object Common {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic
    @Composable
    fun loadingPane(padding: PaddingValues = PaddingValues(0.dp)) {
        Equality.showLoading(padding)
    }

    @JvmStatic
    @Composable
    fun secondaryText(text: String, modifier: Modifier = Modifier) {
        Equality.showText(text, modifier)
    }

    /** A banner with a message and its choices: take newer and keep mine (resolve). */
    @JvmStatic
    @Composable
    fun actionBanner(message: String, modifier: Modifier = Modifier, onTakeNewer: () -> Any?, onResolve: () -> Any?) {
        actionBannerContent(message, modifier, onTakeNewer, onResolve)
    }
}
