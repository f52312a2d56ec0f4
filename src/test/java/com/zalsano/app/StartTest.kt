/*
 * Launches the app through its real entry points and checks that the account has loaded and the
 * home greeting shows. It then feeds MainActivity.handleIntent extras and VIEW links and checks
 * which dialog id it stores in pendingDialogId, or that it stores none.
 */
package com.zalsano.app

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsThroughApplicationAndMainActivity() {
        val driver = AppDriver.launch()
        val app = RuntimeEnvironment.getApplication() as ZalsanoApplication
        // account is a completable value, and launch's one-second settle gives it time to finish.
        assertTrue("account loaded", app.account.isCompleted)
        assertTrue(driver.texts().toString(), driver.texts().contains("What shall we do today?"))
    }

    @Test
    fun handleIntentTakesTheDialogIdFromTheExtraOrAMatchingLink() {
        val activity = AppDriver.launch(dialogId = "d-1").activity
        // launch puts the id in the DIALOG_ID extra of the starting intent.
        assertEquals("d-1", activity.pendingDialogId.value)

        // The query and fragment do not stop the id from being read from the dialogs path.
        activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/dialogs/d-2?ref=mail#top")))
        assertEquals("d-2", activity.pendingDialogId.value)

        // The extra wins over the link.
        activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/dialogs/d-3"))
            .putExtra("com.zalsano.app.DIALOG_ID", "d-4"))
        // The extra's d-4 beats the link's d-3.
        assertEquals("d-4", activity.pendingDialogId.value)
    }

    @Test
    fun handleIntentIgnoresALinkThatDoesNotMatch() {
        val activity = AppDriver.launch(link = "https://service.example/news/d-5").activity
        // A news path on the right host yields no id.
        assertNull(activity.pendingDialogId.value)
        // A different host is ignored.
        activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/dialogs/d-6")))
        // A path with a segment after the id is ignored too, so the earlier null stays.
        activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/dialogs/d-7/files")))
        assertNull(activity.pendingDialogId.value)
    }
}
