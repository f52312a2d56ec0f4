/*
 * Asks the repository to use the skill named by the request, passing forceRefresh along. If that
 * throws SkillGoneException, the skill_gone string is shown through showMessage with the given
 * scope, result sink, context and resources. Any other exception propagates to the caller.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import com.zalsano.app.plus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SkillGoneNotifier(
    private val repository: SkillRepository,
    private val request: SkillEntry,
    private val forceRefresh: Boolean,
    private val resources: Resources,
    private val notifier: CoroutineScope,
    private val toast: ResultSink,
    private val context: Context,
) {
    suspend operator fun invoke() {
        try {
            coroutineScope {
                repository.useSkill(request.name, forceRefresh)
            }
        } catch (e: SkillGoneException) {
            showMessage(
                notifier,
                toast,
                context,
                resources,
                resources.getString(R.string.skill_gone)
            )
        }
    }
}
