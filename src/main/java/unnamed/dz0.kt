// A derived value of the dialog's message list (selector 0: the list is scrolled up from its end, so "scroll to bottom" shows).
package unnamed

import androidx.compose.foundation.lazy.LazyListState

class dz0(private val listState: LazyListState, private val selector: Byte) : un1 {
    constructor(listState: LazyListState, selector: Int) : this(listState, selector.toByte())

    override fun b(): Any? = when (selector.toInt()) {
        0 -> listState.canScrollForward
        else -> throw IllegalArgumentException("dz0 selector $selector")
    }
}
