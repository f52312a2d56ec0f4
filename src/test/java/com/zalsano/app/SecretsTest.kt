/*
 * Tests the drawer's Secrets screen. Two secrets are seeded in Stubs.api after launch, and the
 * screen lists them with its explanation instead of home. Each Delete removes the first row, both
 * from the stub and from the list, and Back returns home.
 */
package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class SecretsTest {

    @Test
    fun drawerSecretsListsTheSecretsDeletesOneAndBackLeadsHome() {
        val driver = AppDriver.launch()
        Stubs.api.addSecret("GITHUB_TOKEN", "ghp-1")
        Stubs.api.addSecret("DB_PASSWORD", "pw")
        driver.signInAndOpen("Secrets")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Secrets", "GITHUB_TOKEN", "DB_PASSWORD",
            "Secrets are passwords and keys the agent can use in commands without seeing them.")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        // The first row's delete: the stand-in keeps the other secret, and the list shows only it.
        driver.tap("Delete")
        driver.settle(1000)
        // Only DB_PASSWORD is left in the stub, so the Delete tapped belonged to GITHUB_TOKEN's
        // row.
        assertEquals(listOf("DB_PASSWORD"), Stubs.api.secrets.values.map { it["name"] })
        assertTrue(driver.texts().toString(), !driver.texts().contains("GITHUB_TOKEN") && driver.texts().contains("DB_PASSWORD"))

        // A secret already gone from the service (404) leaves the list too.
        Stubs.api.secrets.clear()
        // The stub was emptied first, so this delete reaches a secret the service no longer has,
        // and the row must still leave the list.
        driver.tap("Delete")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), !driver.texts().contains("DB_PASSWORD"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
