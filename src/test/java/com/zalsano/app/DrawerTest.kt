/*
 * Each test class launches the app, signs in through signedIn (tap "Sign in", finish the browser
 * step, let frames settle), opens the drawer and taps one entry, then checks what that entry
 * started or saved. Started intents are read with started, which consumes the application's next
 * recorded intent, so each check sees only what the latest tap began. Each entry gets its own
 * class, so each starts signed out in a fresh JVM.
 */
package com.zalsano.app

import android.content.Intent
import android.os.Environment
import android.provider.Settings
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import stubs.Stubs
import unnamed.HostSettings

/**
 * The first-commit drawer's language, export and link entries (MenuItemsContent), as a signed-in user taps them.
 * One class a job: each starts signed out in its own JVM.
 */
private fun signedIn(): AppDriver = AppDriver.launch().apply {
    tap("Sign in")
    browser()
    settle(1500)
}

/**
 * Null when nothing was started since the last read; callers wrap it in checkNotNull so a tap that
 * starts nothing fails with a readable message.
 */
private fun AppDriver.started(): Intent? = shadowOf(activity.application).nextStartedActivity

@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    @Test
    fun languageOpensTheAppsLanguageSetting() {
        val driver = signedIn()
        driver.tap("Open menu")
        driver.tap("Language")
        val intent = checkNotNull(driver.started()) { "nothing started" }
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, intent.action)
        // The intent's data names the app's own package, so the system opens the language page of
        // this app rather than the general locale list.
        assertEquals("package:com.zalsano.app.plus", intent.dataString)
        // The drawer has closed after the tap: its "Close navigation menu" text is no longer on
        // screen.
        assertTrue(driver.texts().toString(), !driver.texts().contains("Close navigation menu"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DrawerLinksTest {

    @Test
    fun siteContactAndTermsOpenTheirPagesInTheBrowser() {
        val driver = signedIn()
        // "Website" maps to an empty path, so its expected URL is the bare site address; the other
        // two append their page's path.
        for ((entry, path) in listOf("Website" to "", "Contact support" to "/contact", "Terms of use" to "/terms")) {
            driver.tap("Open menu")
            driver.tap(entry)
            // The intent is consumed here, so the next pass through the loop cannot see this
            // entry's intent again.
            val intent = checkNotNull(driver.started()) { "$entry started nothing" }
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(HostSettings.resolve("https://service.example$path"), intent.dataString)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class DrawerExportTest {

    @Test
    fun exportAccountDataSavesTheAccountsArchive() {
        val driver = signedIn()
        // The project is added after sign-in and before the export, so finding it in projects.json
        // shows the archive is built from the data held at export time.
        Stubs.api.addProject("Garden")
        driver.tap("Open menu")
        driver.tap("Export account data")
        driver.settle(1500)
        assertTrue(driver.texts().toString(), driver.texts().contains("Saved"))
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "account.zip")
        ZipFile(file).use { zip ->
            val projects = zip.getInputStream(zip.getEntry("projects.json")).readBytes().decodeToString()
            assertTrue(projects, projects.contains("Garden"))
            // Only the presence of dialogs.json is checked, not its contents.
            assertTrue(zip.getEntry("dialogs.json") != null)
        }
    }
}
