/*
 * Tests writing skills from the drawer's Skills screen and from a project's Project skills.
 * openSkills seeds named skills in Stubs.api and signs in to Skills. addInDialog collects the view
 * roots created while its opener is tapped and works the dialog through their semantics nodes. The
 * test classes create skills and files, edit and rename, refuse taken names, switch a skill off
 * and delete it, then compare the stub's skills map: the account's skills are read by skills(), a
 * project's under the project's id.
 */
package com.zalsano.app

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

// Skills made, edited, renamed, switched off and deleted from the drawer's Skills: one class a job (own JVM each).

private fun skills() = Stubs.api.skills[""].orEmpty()

private fun openSkills(vararg names: String): AppDriver {
    val driver = AppDriver.launch()
    // Each name gets the description "About <name>.", added after launch and before sign-in so the
    // list loads them.
    names.forEach { Stubs.api.addSkill(it, "About $it.") }
    driver.signInAndOpen("Skills")
    return driver
}

/** Taps [opener], then types [name] into the dialog it opened and taps its Add (else, with not [add], its Cancel); the dialog's texts after it (before Cancel). */
private fun addInDialog(driver: AppDriver, opener: String, name: String, add: Boolean = true): List<String> {
    val roots = mutableListOf<ViewRootForTest>()
    // Collects every compose view root created while the opener is tapped; the dialog's nodes are
    // looked up only in these roots.
    ViewRootForTest.onViewCreatedCallback = { roots += it }
    try {
        driver.tap(opener)
        driver.settle(500)
    } finally {
        // Cleared in finally, so roots created later are not collected.
        ViewRootForTest.onViewCreatedCallback = null
    }
    fun nodes() = mutableListOf<SemanticsNode>().also { out ->
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        roots.forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
    // The first node with SetText is the dialog's name field, and the text is set through that
    // action rather than typed.
    nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
    driver.settle(300)
    // Captured before the button is clicked, so the cancel case can return what the dialog showed.
    val typed = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    val button = if (add) "Add" else "Cancel"
    // The last node with the button's text is taken; that node may not be clickable itself, so the
    // loop climbs to the nearest ancestor with OnClick.
    var node: SemanticsNode? = nodes().last { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == button } }
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    // The !! fails the test if no ancestor has a click action.
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    driver.settle(1000)
    // With add, the texts are read again after the click, so a refusal shown in the dialog is
    // returned.
    return if (add) nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } else typed
}

@RunWith(RobolectricTestRunner::class)
class SkillCreateTest {

    @Test
    fun twoSkillsAreMadeAndTheSecondGetsASecondFile() {
        val driver = openSkills()
        // The new skill opens at once, showing its SKILL.md file.
        addInDialog(driver, "Add", "weather-report")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("weather-report", "SKILL.md")))
        driver.tap("Back")
        addInDialog(driver, "Add", "trip-planner")
        // A new file under a taken name is refused with the generic refusal (the strings have no file's own).
        val refused = addInDialog(driver, "Add", "SKILL.md", add = false)
        assertTrue(refused.toString(), refused.contains("Something went wrong. Please try again."))
        addInDialog(driver, "Add", "packing.md")
        // Adding packing.md opens its editor, so type and Save write its content.
        driver.type("Passport, charger")
        driver.tap("Save")
        driver.settle(1000)
        // Only the two created skills exist, and trip-planner holds its SKILL.md plus the added
        // file.
        assertEquals(setOf("weather-report", "trip-planner"), skills().keys)
        assertEquals("Passport, charger", skills().getValue("trip-planner").files["packing.md"]?.content)
        assertEquals(setOf("SKILL.md", "packing.md"), skills().getValue("trip-planner").files.keys)
        // A file name with "&" reaches the server whole.
        addInDialog(driver, "Add", "Q&A.md")
        driver.type("Ask early")
        driver.tap("Save")
        driver.settle(1000)
        assertEquals("Ask early", skills().getValue("trip-planner").files["Q&A.md"]?.content)
        // A new skill under a taken name is refused in the dialog.
        driver.tap("Back")
        // Back on the skills list, Add names a skill again, and a taken name is refused in the
        // dialog.
        assertTrue(addInDialog(driver, "Add", "weather-report").contains("A skill with this name already exists"))
    }
}

@RunWith(RobolectricTestRunner::class)
class SkillEditRenameTest {

    @Test
    fun aSkillIsEditedThenRenamed() {
        val driver = openSkills("weather-report")
        driver.tap("weather-report")
        driver.settle(1000)
        // The typed front matter sets the description the stub stores for the skill.
        driver.type("---\nname: weather-report\ndescription: Reports rain.\n---\n")
        driver.tap("Save")
        driver.settle(1000)
        assertEquals("Reports rain.", skills().getValue("weather-report").description)
        driver.tap("Edit")
        // In edit mode the name is tapped to reach its field, then replaced by the new name.
        driver.tap("weather-report")
        driver.type("daily-weather")
        driver.tap("Save")
        driver.settle(1000)
        assertEquals(setOf("daily-weather"), skills().keys)
        assertTrue(driver.texts().toString(), driver.texts().contains("daily-weather"))
    }
}

@RunWith(RobolectricTestRunner::class)
class SkillNameTakenTest {

    @Test
    fun aRenameToATakenNameIsRefused() {
        val driver = openSkills("weather-report", "old-notes")
        driver.tap("weather-report")
        driver.settle(1000)
        driver.tap("Edit")
        driver.tap("weather-report")
        driver.type("old-notes")
        driver.tap("Save")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), driver.texts().contains("A skill with this name already exists"))
        // The refused rename leaves both skills under their old names.
        assertEquals(setOf("weather-report", "old-notes"), skills().keys)
    }
}

@RunWith(RobolectricTestRunner::class)
class SkillOffDeleteTest {

    @Test
    fun aSkillIsSwitchedOffThenDeleted() {
        val driver = openSkills("weather-report")
        // The switch is labelled "Enable weather-report"; tapping it switches the skill off, and
        // the list then shows "Off".
        driver.tap("Enable weather-report")
        driver.settle(1000)
        assertEquals(false, skills().getValue("weather-report").enabled)
        assertTrue(driver.texts().toString(), driver.texts().contains("Off"))
        driver.tap("weather-report")
        driver.settle(1000)
        driver.tap("Delete")
        driver.settle(1000)
        assertTrue(skills().isEmpty())
        assertTrue(driver.texts().toString(), driver.texts().contains("Skills") && !driver.texts().contains("weather-report"))
    }
}

/** The project menu's "Project skills" opens the project's skills; a skill made there is the project's, not the account's. */
@RunWith(RobolectricTestRunner::class)
class ProjectSkillCreateTest {

    @Test
    fun aSkillMadeInProjectSkillsStaysInTheProject() {
        ShadowChoreographer.setPaused(true) // the menu's animation ends only as the clock moves (ProjectMemoryTest)
        val driver = AppDriver.launch()
        val work = Stubs.api.projects.values.first { it.name == "Work" }
        driver.settle(2000)
        driver.signInAndTap("Work")
        driver.tap("Open menu")
        driver.settle(500)
        driver.tap("Project skills")
        driver.settle(1000)
        addInDialog(driver, "Add", "work-notes")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("work-notes", "SKILL.md")))
        driver.tap("Back")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Project skills", "work-notes")))
        // The skill is stored under the project's id, while the account's skills stay empty.
        assertEquals(setOf("work-notes"), Stubs.api.skills[work.id].orEmpty().keys)
        assertTrue(skills().isEmpty())
    }
}
