// The pieces of ComposeHelpers' beyond-bounds walk (a focus target widening a lazy list past its visible items): the
// node fields R8 renamed, the beyond-bounds node fg2 with its intervals, and the list's layout info under the file's names.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

// ---- Modifier.Node's fields under R8's names ----

/** isAttached. */
val Modifier.Node.u: Boolean get() = isAttached

/** The parent node in the chain. */
val Modifier.Node.l: Modifier.Node? get() = parent

/** The child node in the chain. */
val Modifier.Node.m: Modifier.Node? get() = child

/** The node's kinds. */
val Modifier.Node.j: Int get() = kindSet

/** The kinds of the node and the nodes after it. */
val Modifier.Node.k: Int get() = aggregateChildKindSet

/** The first delegate of a delegating node. */
val DelegatingNode.w: Modifier.Node? get() = delegate

/** The tail node of a layout node's chain. */
typealias a45 = Modifier.Node

// ---- The focus target ----

/** A focus target. */
typealias km1 = FocusTargetModifierNode

/** The node itself. */
val FocusTargetModifierNode.h: Modifier.Node get() = node

/** The beyond-bounds layout the target sees, when it is a lazy list's fg2. */
fun FocusTargetModifierNode.m1(): fg2? = (this as? FocusTargetNode)?.beyondBoundsLayoutParent as? fg2

/** A stack of nodes still to visit (made with room for 16): b pushes, z00.K pops. */
class j13(size: Int, content: Array<Modifier.Node?>) {
    private val items = ArrayList<Modifier.Node?>(maxOf(content.size, size))

    fun b(node: Modifier.Node?) {
        items.add(node)
    }

    fun pop(): Modifier.Node? = if (items.isEmpty()) null else items.removeAt(items.size - 1)
}

// ---- The lazy list's beyond-bounds node ----

/** An interval of items composed beyond the visible ones: a the first index, b the last. */
class bg2(@JvmField val a: Int, @JvmField val b: Int)

/** The intervals kept by a beyond-bounds node (a: b adds, j removes); start and end span all of them. */
class BeyondBoundsIntervals {
    @JvmField
    val a: Items = Items()

    class Items {
        val list = ArrayList<bg2>()

        fun b(interval: bg2) {
            list.add(interval)
        }

        fun j(interval: bg2) {
            list.remove(interval)
        }
    }

    fun hasIntervals(): Boolean = a.list.isNotEmpty()
    val start: Int get() = a.list.minOf { it.a }
    val end: Int get() = a.list.maxOf { it.b }
}

/** A lazy list's beyond-bounds state: the list a. */
class ListBeyondBoundsState(@JvmField val a: LazyListState)

/**
 * A lazy list's beyond-bounds node: its state v, intervals w, reverseLayout x and orientation y. j1 says whether a
 * direction is forward, i1 whether there is content past an interval in a direction; z is the scope used when nothing
 * can be laid out beyond bounds.
 */
class fg2 : Modifier.Node(), BeyondBoundsLayout {
    lateinit var v: ListBeyondBoundsState

    @JvmField
    var w: BeyondBoundsIntervals = BeyondBoundsIntervals()

    @JvmField
    var x: Boolean = false

    @JvmField
    var y: Orientation = Orientation.Vertical

    /** Whether the layout direction (BeyondBoundsLayout.LayoutDirection's value) is forward. */
    fun j1(direction: Int): Boolean = when (direction) {
        1 -> false
        2 -> true
        5 -> x
        6 -> !x
        3 -> if (requireLayoutDirection() == LayoutDirection.Ltr) x else !x
        4 -> if (requireLayoutDirection() == LayoutDirection.Ltr) !x else x
        else -> {
            wc1.p("Lazy list does not support beyond bounds layout for the specified direction")
            false
        }
    }

    /** Whether items remain past the interval in the direction (none across the list's axis). */
    fun i1(interval: bg2, direction: Int): Boolean {
        val across = when (direction) {
            5, 6 -> y == Orientation.Horizontal
            3, 4 -> y == Orientation.Vertical
            else -> false
        }
        if (across) return false
        return if (j1(direction)) interval.b < v.a.layoutInfo.totalItemsCount - 1 else interval.a > 0
    }

    override fun <T> layout(direction: BeyondBoundsLayout.LayoutDirection, block: BeyondBoundsLayout.BeyondBoundsScope.() -> T?): T? =
        block(z)

    companion object {
        /** The scope with no more content. */
        @JvmField
        val z: BeyondBoundsLayout.BeyondBoundsScope = object : BeyondBoundsLayout.BeyondBoundsScope {
            override val hasMoreContent: Boolean get() = false
        }
    }
}

/** The scope handed to the walk's block: more content while the node has items past the current interval. */
class eg2(private val node: fg2, private val interval: e54, private val direction: Int) : BeyondBoundsLayout.BeyondBoundsScope {
    override val hasMoreContent: Boolean get() = node.i1(interval.h as bg2, direction)
}

// ---- The list's layout info under the file's names ----

/** One visible item: a is its index. */
typealias nh2 = LazyListItemInfo

val LazyListItemInfo.a: Int get() = index

/** The layout info. */
fun LazyListState.j(): LazyListLayoutInfo = layoutInfo

/** The first visible item's index. */
fun LazyListState.h(): Int = firstVisibleItemIndex

/** The number of items. */
val LazyListLayoutInfo.q: Int get() = totalItemsCount

/** The visible items. */
val LazyListLayoutInfo.n: List<LazyListItemInfo> get() = visibleItemsInfo

/** The orientation. */
val LazyListLayoutInfo.s: Orientation get() = orientation

/** The viewport size, packed (width in the high half, height in the low half). */
fun LazyListLayoutInfo.i(): Long = (viewportSize.width.toLong() shl 32) or (viewportSize.height.toLong() and 0xffffffffL)
