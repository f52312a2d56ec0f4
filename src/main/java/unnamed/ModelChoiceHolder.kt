// The model picker's state that RefreshContinuation refreshes: the model choices, the selected one and the model prices.
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.json.JsonElement

class ModelChoiceHolder(val config: Target) {

    /** Where the refresh asks: the client and the request spec (base URL, headers). */
    class Target(val connection: HttpClient, val key: RequestSpec)

    val choices = mutableStateOf<List<JsonElement>>(emptyList())
    val selected = mutableStateOf<String?>(null)
    val details = mutableStateOf<ModelDetails?>(null)
}

/** The model prices shown as the picker's details. */
typealias ModelDetails = Prices

/** The picker's two loads on one client: GET /model-choice and GET /prices. */
class WrapProvider(private val connection: HttpClient) {

    suspend fun loadChoices(spec: RequestSpec): ApiResult<ModelChoices> =
        PageRepository(connection).fetchModelChoices(spec) as ApiResult<ModelChoices>

    suspend fun loadDetails(spec: RequestSpec): ApiResult<*> = PageRepository(connection).fetchPrices(spec) as ApiResult<*>
}
