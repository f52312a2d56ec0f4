/*
 * Runs one remote lookup of a skill resource for a repository, scope reference and query, and
 * returns the unwrapped ApiResponse. Mode 0 uses DialogApi.getSkillFile; any other mode uses
 * ApiClient and also passes the repository id.
 */
package unnamed

class RemoteFetchContinuation(
    private val repo: SkillRepository,
    private val scopeRef: String,
    private val query: String,
    private val mode: Byte
) : suspend () -> ApiResponse<String> {
    override suspend fun invoke(): ApiResponse<String> =
        when (mode) {
            0.toByte() -> {
                val api = DialogApi(repo.source, false, 0)
                val call = api.getSkillFile(scopeRef, query, repo.name)
                Coroutines.unwrap(call)
            }
            else -> Coroutines.unwrap(
                ApiClient(repo.source).fetchSkillResource(scopeRef, query, repo.id, repo.name)
            )
        }

}
