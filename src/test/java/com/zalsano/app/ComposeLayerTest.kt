/*
 * Hosts content built by eb0 in a ComposeView of a plain activity and reads the shown texts
 * through the semantics tree. A snapshot state read inside that content is then changed, and the
 * test polls until the recomposed text shows.
 */
package com.zalsano.app

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.eb0
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComposeLayerTest {

    @Test
    fun contentGivenThroughEb0ComposesAndRecomposesWhenItsStateChanges() {
        var text by mutableStateOf("one")
        val content: @Composable () -> Unit = { Text(text) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        @Suppress("UNCHECKED_CAST")
        view.setContent(eb0(1, true, content) as @Composable () -> Unit)
        fun texts(): List<String> {
            // Idles the main looper for 100 ms so pending frames and recomposition run before the
            // tree is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val out = mutableListOf<String>()
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                node.children.forEach(::walk)
            }
            // The ComposeView's first child is its ViewRootForTest; the unmerged tree keeps every
            // Text node separate.
            walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            return out
        }
        assertEquals(listOf("one"), texts())
        // The write is applied when the mutable snapshot closes, and that is what lets the
        // recomposer see a change made on the test thread.
        Snapshot.withMutableSnapshot { text = "two" }
        var shown = texts()
        // Allows up to 30 more reads, 20 ms apart, before the final check.
        for (i in 0 until 30) {
            if (shown == listOf("two")) break
            Thread.sleep(20)
            shown = texts()
        }
        assertEquals(listOf("two"), shown)
    }
}
