// The top bar's rated-dialog button content (variant 0): a star and the dialog's rating (the button describes itself as dialog_rated).
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class lz0(@JvmField val a: Int?, @JvmField val variant: Int) : ko1 {
    private val content: @Composable RowScope.() -> Unit = {
        AppIcon("star", null, size = 18.dp)
        Spacer(Modifier.width(4.dp))
        Text(a.toString())
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(first: Any?, second: Any?, third: Any?): Any {
        // A ComposableLambda: Kotlin's cast to a function type of arity 3 refuses it (it answers 2).
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(first as RowScope, second as Composer, third as Int)
        return Unit
    }
}
