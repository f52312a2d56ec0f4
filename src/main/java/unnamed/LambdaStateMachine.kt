package unnamed

import kotlinx.coroutines.flow.update

/**
 * Suspend action bound to a [SkillRepository]. Variant 2 loads the skill page and publishes it
 * to the repository state; every other variant refreshes the repository.
 */
class SkillRepositoryAction(
    private val repository: SkillRepository,
    private val variant: Byte,
) {
    suspend operator fun invoke() {
        when (variant.toInt()) {
            2 -> {
                // The state flow is read once, so the finally block clears loading on the same
                // flow that the success branch updates.
                val state = repository.state
                try {
                    // If requireSuccess throws, the skills, title and description are left as they
                    // were, and only isLoading is cleared.
                    val page: SkillPage = requireSuccess(
                        SkillLoader(repository.api).load(
                            repository.placeName,
                            repository.placeFeatures,
                        ),
                    )
                    state.update { it.copy(skills = page.skills, title = page.title, description = page.description) }
                } finally {
                    // Loading ends whether the request succeeded or failed.
                    state.update { it.copy(isLoading = false) }
                }
            }
            else -> repository.refresh()
        }
    }
}
