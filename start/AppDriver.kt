// The host's part of a run: starts ZalsanoApplication and MainActivity in Robolectric as Android
// would, acts as the user (tap, type, scroll, back, wait), reads the texts on the screen and takes a
// screenshot. The start command (AppStart) and the tests drive the app through it.
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zalsano.app.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

class AppDriver private constructor(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    /** Lets the main looper and the app's background work run for about the given time, laying the screen out each frame as a device does. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // While frames wait for the clock (the start command; tests that pause them), each frame lays the screen out.
            if (ShadowChoreographer.isPaused()) (windows.filter { it.view.isAttachedToWindow } + mainRoot()).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    private fun mainRoot(): ViewRootForTest {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val composeView = content.getChildAt(0) as ComposeView
        return composeView.getChildAt(0) as ViewRootForTest
    }

    private fun root(): SemanticsNode {
        val root = mainRoot()
        // Lazy lists compose their items while laying out: lay out what changed before reading.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode
    }

    /** The compose roots of the dialogs and popups (menus) opened since the launch: windows of their own. */
    private val windows = mutableListOf<ViewRootForTest>().also { list -> ViewRootForTest.onViewCreatedCallback = { list += it } }

    /** The open dialogs' and popups' nodes (the newest window first), then the activity's. */
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        windows.filter { it.view.isAttachedToWindow && it.view.rootView !== activity.window.decorView }.asReversed().forEach {
            it.measureAndLayoutForTest()
            walk(it.semanticsOwner.unmergedRootSemanticsNode)
        }
        walk(root())
        return out
    }

    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.EditableText).let { if (it == null) emptyList() else listOf(it.text) } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts on the screen, in the order they are laid out in the tree. */
    fun texts(): List<String> = nodes().flatMap { it.labels() }.filter { it.isNotBlank() }

    /** Where the element that shows the text is laid out, in the window. */
    fun bounds(text: String): androidx.compose.ui.geometry.Rect = nodes().first { node -> node.labels().any { it == text } }.boundsInWindow

    /** Whether an element with the test tag is on the screen. */
    fun tagged(tag: String): Boolean = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the element that shows the text (or has it as its description), waiting up to 5 s for it to show and be enabled. */
    fun tap(text: String) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            val shown = nodes().filter { node -> node.labels().any { it == text } }
                .ifEmpty { nodes().filter { node -> node.labels().any { it.contains(text) } } }
            // The first that can be tapped: a dialog's title may show its button's text.
            val node = shown.firstNotNullOfOrNull { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
            if (node != null && SemanticsProperties.Disabled !in node.config) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                break
            }
            check(System.currentTimeMillis() < end) {
                if (node != null) "\"$text\" is disabled" else if (shown.isEmpty()) "Nothing on the screen shows \"$text\": ${texts()}" else "\"$text\" can't be tapped"
            }
            settle(100)
        }
        settle()
    }

    /** Long-presses the element that shows the text. */
    fun longTap(text: String) {
        val node = nodes().filter { node -> node.labels().any { it == text } }
            .firstNotNullOfOrNull { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnLongClick in n.config } }
        checkNotNull(node) { "\"$text\" can't be long-pressed: ${texts()}" }.config[SemanticsActions.OnLongClick].action!!.invoke()
        settle()
    }

    /** Presses the element with the description in the activity's window, holds it about [millis] (running [whileHeld]), lets go. */
    fun hold(description: String, millis: Long, whileHeld: () -> Unit = {}) {
        val node = generateSequence(listOf(root())) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            ?: error("Nothing on the screen is described \"$description\": ${texts()}")
        val at = node.boundsInRoot.center
        val view = mainRoot().view
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        settle(millis)
        whileHeld()
        view.dispatchTouchEvent(MotionEvent.obtain(down, maxOf(SystemClock.uptimeMillis(), down + millis), MotionEvent.ACTION_UP, at.x, at.y, 0))
        settle()
    }

    /** Types into the focused text field, or the first one when none has the focus (or the [field]th, from 0). */
    fun type(text: String, field: Int? = null) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        val field = if (field != null) fields.getOrNull(field) ?: error("No text field $field on the screen: ${texts()}")
            else fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: fields.firstOrNull() ?: error("No text field on the screen: ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Scrolls the first scrollable list on the screen to its first row (as a user's fling to the top would). */
    fun scrollToTop() {
        val list = nodes().firstOrNull { SemanticsActions.ScrollToIndex in it.config } ?: error("No list on the screen: ${texts()}")
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        settle()
    }

    /** Scrolls the first scrollable list on the screen far down, to its last rows (as a user's fling to the bottom would). */
    fun scrollToBottom() {
        val list = nodes().firstOrNull { SemanticsActions.ScrollBy in it.config } ?: error("No list on the screen: ${texts()}")
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
        settle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * Acts as the browser for the page the app opened last: loads it from the stand-ins and, when
     * they answer with a redirect back to the app's site, hands that link to the app as a VIEW intent.
     */
    fun browser() {
        var opened: Intent? = null
        for (i in 0 until 50) {
            opened = shadowOf(activity.application).nextStartedActivity
            if (opened != null) break
            settle(100)
        }
        val page = checkNotNull(opened?.dataString) { "The app opened no page" }
        val connection = java.net.URL(page).openConnection() as java.net.HttpURLConnection
        connection.instanceFollowRedirects = false
        val location: String? = try {
            connection.getHeaderField("Location").also { println("browser: $page -> ${connection.responseCode} ${it ?: ""}") }
        } finally {
            connection.disconnect()
        }
        if (location != null && location.startsWith("https://service.example/")) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(location)))
            settle(1500)
        }
    }

    /** Draws the window into a PNG file. */
    fun screenshot(file: File): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    companion object {
        /** Launches MainActivity as the launcher would, or with a link or a dialog id. */
        fun launch(link: String? = null, dialogId: String? = null): AppDriver {
            stubs.Stubs.start()
            val intent = Intent(Intent.ACTION_MAIN).setClassName("com.zalsano.app.plus", MainActivity::class.java.name)
            if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
            if (dialogId != null) intent.putExtra("com.zalsano.app.DIALOG_ID", dialogId)
            val driver = AppDriver(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
            driver.settle(1000)
            return driver
        }
    }
}
