// The secrets screen (the drawer's Secrets, AppContent's SecretsKey): GET /secrets listed under the intro by ComposeLambdaContent's case 4; a secret's delete.
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * The account's secrets (GET /secrets, names only): ComposeLambdaContent's case 4 draws the list, its loading state
 * and the load failure with retry ([ScopeAction] kind 28 over this screen's loader).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecretsScreen(apiClient: AgentApiClient, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val listState = remember { StateHolder.of<Any?>(Settings2DtoState(null, false)) }
    val selected = remember { StateHolder.of<Any?>(null) }
    val dialog = remember { StateHolder.of<Any?>(null) }
    val loader = remember(apiClient) {
        ComposeContext {
            listState.value = Settings2DtoState(null, false)
            val secrets = (PageRepository(apiClient.http).getSecrets(apiClient.baseUrl) as? Success<*>)?.value as? SecretsDto
            listState.value = if (secrets == null) Settings2DtoState(null, true)
            else Settings2DtoState(secrets.items.map { ApiHttp.json.decodeFromJsonElement(SecretEntry.serializer(), it as JsonElement) }, false)
        }
    }
    LaunchedEffect(loader) { loader.reload() }
    // A row's tap selects that secret.
    val onOpen = remember { SuspendFunction { entry -> selected.value = entry; Unit } }
    // A row's delete (CoroutineTask kind 8 over 7): DELETE /secrets/{id} (404: already gone), then the secret leaves the list; a failure leaves it.
    val onDelete = remember(apiClient) {
        SuspendFunction { entry ->
            scope.launch { runCatching { CoroutineTask(SecretRepository(apiClient.http, apiClient.baseUrl, listState), entry, null, 8).await() } }
            Unit
        }
    }
    val body = ComposableLambdas.rememberLambda(
        SECRETS_BODY_KEY,
        ComposeLambdaContent(scope, loader, selected, onOpen, onDelete, "secrets", listState, dialog),
        currentComposer,
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_secrets)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}

/** The key of the secrets body's composable lambda. */
private const val SECRETS_BODY_KEY = -475240846
