// Showing a screen's message, and switching a skill on or off (POST /skills/{name}) through SkillRepository.useSkill.
package unnamed

import android.content.Context
import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope

/** Shows message in the screen's snackbar (sink), launched in scope. */
fun showMessage(scope: CoroutineScope, sink: ResultSink, context: Context, resources: Resources, message: String) {
    ActionRunner.run(scope, sink, context, resources, message)
}

/**
 * Enables or disables the skill named name; a skill that is gone is dropped from the list and
 * surfaces as SkillGoneException (see the member useSkill).
 */
suspend fun SkillRepository.useSkill(skillName: String, enabled: Boolean): Any? =
    useSkill(skillName) {
        Coroutines.unwrap(PageRepository(source).switchSkill(SkillRequest(enabled), skillName, name, scope))
    }
