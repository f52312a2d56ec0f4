// The start command's runner (see README.md): runs the app in Robolectric, takes the steps given in
// target/start-steps.txt, then prints the texts on the screen and writes a PNG screenshot.
package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun run() {
        // Each step ends with a NUL (start.sh), so a typed value keeps its newlines.
        val steps = File("target/start-steps.txt").takeIf { it.exists() }?.readText().orEmpty().split('\u0000')
            .filter { it.isNotBlank() }.map { it.substringBefore(' ') to it.substringAfter(' ', "") }
        // Frames wait for the clock (as in the tests): a running turn's progress animates, and with a typed field
        // its frames would otherwise come at once, forever.
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch(
            link = steps.firstOrNull { it.first == "--link" }?.second,
            dialogId = steps.firstOrNull { it.first == "--dialog-id" }?.second,
        )
        var out = File("target/screen.png")
        var field: Int? = null
        for ((step, value) in steps) {
            println("step: $step $value")
            when (step) {
                "--tap" -> driver.tap(value)
                "--field" -> field = value.toInt()
                "--type" -> driver.type(value, field).also { field = null }
                "--scroll-bottom" -> driver.scrollToBottom()
                "--back" -> driver.back()
                "--browser" -> driver.browser()
                "--pick" -> DeviceFiles.pick(driver, File(value))
                "--wait" -> driver.settle(value.toLong())
                "--out" -> out = File(value)
                "--link", "--dialog-id" -> {}
                else -> error("unknown step: $step")
            }
        }
        println("== screen ==")
        driver.texts().forEach { println(it) }
        driver.screenshot(out)
        println("== screenshot: ${out.absolutePath} ==")
    }
}
