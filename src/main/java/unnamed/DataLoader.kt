/*
 * Loads data for a query through an ApiClient built on the repository's http and stores it in
 * resultState. Mode picks the call: the skill catalog items or the spend map. Only a Success
 * result updates the state, so a failed call leaves the previous value in place.
 */
package unnamed

class DataLoader(
    val repository: AgentApiClient,
    val query: String,
    val resultState: StateHolder<Any?>,
    val mode: Byte
) {
    suspend operator fun invoke() {
        // Zero selects the catalog; every other byte value, including negatives, selects spend.
        if (this.mode.toInt() == 0) {
            this.loadSkills()
        } else {
            this.loadTiming()
        }
    }

    private suspend fun loadSkills() {
        val apiClient = ApiClient(this.repository.http)
        val result = apiClient.fetchSkillCatalog(this.query, this.repository.createandcheckpage)
        if (result is Success) {
            val items = (result.value as CatalogDto).items
            val mutableList = LoaderDefaults.initial
            this.resultState.value = items
        }
    }

    private suspend fun loadTiming() {
        val apiClient = ApiClient(this.repository.http)
        val result = apiClient.fetchSpend(this.query, this.repository.createandcheckpage)
        if (result is Success) {
            val costMap = (result.value as SpendDto).spentMicros
            this.resultState.value = costMap
        }
    }
}
