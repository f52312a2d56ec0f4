// A skill row's switch as a task: POST /skills/{name} with the enabled flag, then the list reloads.
package unnamed

/** A skill row as the switch reads it: GET /skills items. */
typealias ItemDto = SkillSummaryDto

/** A skill's id in the skill calls is its name. */
val SkillSummaryDto.id: String get() = name

/**
 * Turns the skill [id] on or off through [SkillRepository.useSkill] (a gone skill surfaces as
 * SkillGoneException), then reloads the list and the open skills; completion is the R8 slot (null).
 */
class RefreshRequest(
    completion: Nothing?,
    private val repository: SkillRepository,
    private val id: String,
    private val enabled: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.useSkill(id, enabled)
        SkillRefresh(repository, null, 3).invoke()
    }
}
