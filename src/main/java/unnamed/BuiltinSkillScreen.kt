// The built-in skill screen (a catalog card of the skills list, AppContent's BuiltinSkillDestination): the skill's files read-only, drawn by ComposeLambdaContent's case 0.
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header

/** The built-in skill screen's place on the navigation's back stack: the catalog skill it shows. */
data class BuiltinSkillDestination(val name: String) : Destination

/**
 * The catalog's skill [name] (GET /skill-catalog/{name}): the read-only note, its files (SKILL.md first) and the
 * open file's text; SKILL.md opens first, a file's row opens that file ([FileClickAction]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuiltinSkillScreen(apiClient: AgentApiClient, name: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val repository = remember(apiClient) { FileRepository(apiClient.http, apiClient.createandcheckpage) }
    val detail = remember { StateHolder.of<Any?>(null) }
    val opened = remember { StateHolder.of<Any?>(null) }
    LaunchedEffect(name) {
        launchReported(scope, snackbar, context, context.resources) {
            val dto = apiClient.http.get(apiClient.createandcheckpage.baseUrl.trimEnd('/') + "/skill-catalog/" + UrlCodec.encode(name, false)) {
                header("Accept", "application/json")
            }.body<SkillDetailDto>()
            detail.value = SkillDetail.from(dto)
            opened.value = repository.open(name, "SKILL.md")
        }
    }
    val body = ComposableLambdas.rememberLambda(
        BUILTIN_BODY_KEY,
        ComposeLambdaContent(detail, context, scope, snackbar, context.resources, repository, name, opened),
        currentComposer,
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(name) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}

/** The key of the built-in skill body's composable lambda. */
private const val BUILTIN_BODY_KEY = -1647713301
