package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.MainActivity
import com.zalsano.app.plus.R
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * The app's root composable (merged lambda class, selector 0), which MainActivity wraps in a
 * ComposableLambdaImpl: it applies the app's theme and hosts the destinations that are in the
 * build (the top of a [NavigationController]'s back stack, HomeDestination first), once the
 * account that ZalsanoApplication loads is ready and a session is stored; without one, the sign-in.
 */
class AppContent(
    private val account: zr0,
    private val activity: MainActivity,
    private val selector: Byte,
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { AppRoot(account, activity) }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/** The app's theme: Material 3, dark when the system is, and the app's own values ([AppTheme.LocalAppTheme]) from it. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val scheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
    MaterialTheme(colorScheme = scheme) {
        val typography = MaterialTheme.typography
        val theme = remember(scheme, typography) { AppTheme(scheme, typography) }
        CompositionLocalProvider(AppTheme.LocalAppTheme provides theme, content = content)
    }
}

@Composable
private fun AppRoot(account: zr0, activity: MainActivity) {
    val ready by produceState(account.isCompleted, account) {
        account.await()
        value = true
    }
    // The sign-in client (the chain's primary provider's), once the account load has read its session.
    val client by produceState<FlowStateClient?>(null, account) {
        value = (account.await() as? ChainedProvider)?.primary?.signIn
    }
    val session by produceState<SessionStore?>(null, client) {
        value = client?.session()
    }
    val navigator = remember { NavigationController(HomeDestination.INSTANCE) }
    BackHandler(enabled = navigator.backStack.size > 1) { navigator.back() }
    AppTheme {
        Surface(Modifier.fillMaxSize()) {
            val store = session
            if (store == null) {
                HomeScreen(false)
                return@Surface
            }
            LaunchedEffect(store) { AuthFlowLauncher.trackSession(store) }
            val state by store.current.collectAsState()
            if (state.tokens == null) {
                SignInScreen(client!!, activity)
                return@Surface
            }
            when (navigator.current) {
                is HomeDestination -> MenuDrawer(client!!) { openMenu -> HomeScreen(ready, client, openMenu) }
            }
        }
    }
}

/** Signed out: the titles and a button that starts the sign-in in the browser (its redirect comes back to MainActivity). */
@Composable
private fun SignInScreen(client: FlowStateClient, activity: MainActivity) {
    val scope = rememberCoroutineScope()
    Column(
        Modifier.safeDrawingPadding().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.home_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.home_subtitle), style = MaterialTheme.typography.bodyLarge)
        Button(onClick = {
            scope.launch {
                try {
                    client.start(AuthFlowLauncher(activity))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("SignIn", "the sign-in could not start", e)
                }
            }
        }) {
            Text(stringResource(R.string.sign_in))
        }
    }
}


/**
 * HomeDestination: the titles, a progress indicator until the account is ready, then (signed in)
 * the projects and dialogs the service holds: the home list's store ([RequestStateStore]) loads them,
 * then polls the dialogs with a running turn or a waiting question; [HomeList] shows them.
 */
@Composable
private fun HomeScreen(ready: Boolean, client: FlowStateClient? = null, openMenu: (() -> Unit)? = null) {
    val http = remember(client) { client?.let { signIn -> ApiHttp.create({ signIn.accessToken() }, { signIn.tokens().lookupValid(it) }) } }
    val store = remember(http) { http?.let { RequestStateStore(it, RequestSpec(HOME_BASE)) } }
    LaunchedEffect(ready, store) {
        if (ready && store != null) {
            store.markAllFailed()
            store.runPolling()
        }
    }
    val state = store?.state?.collectAsState()?.value
    val list = state?.takeIf { it.latest != null }?.toProjectListState()
    Column(
        Modifier.safeDrawingPadding().padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (openMenu != null) {
                IconButton(onClick = openMenu, Modifier.padding(start = 12.dp)) {
                    Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.menu_open))
                }
            }
            Text(stringResource(R.string.home_title), Modifier.padding(horizontal = if (openMenu != null) 0.dp else 24.dp), style = MaterialTheme.typography.headlineMedium)
        }
        Text(stringResource(R.string.home_subtitle), Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.bodyLarge)
        if (!ready) {
            CircularProgressIndicator(Modifier.padding(horizontal = 24.dp))
        }
        list?.let { HomeList(it, Modifier.weight(1f)) }
    }
}

/** The agent API's base, as AgentApiClient's home list store (its gradient) reads it. */
private const val HOME_BASE = "https://service.example/bot/api/agent"

/**
 * The home screen's modal navigation drawer (opened from its menu button) with the drawer items that are
 * in the build: "Check for updates" (the updater's check, as the drawer's update item starts it: the
 * checking message, then the outcome through [CheckHandler]) and "Sign out" ([FlowStateClient.signOut]:
 * the session is cleared and the sign-in shows). Messages appear in a snackbar.
 */
@Composable
private fun MenuDrawer(client: FlowStateClient, content: @Composable (openMenu: () -> Unit) -> Unit) {
    val drawer = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val resources = LocalContext.current.resources
    val showMessage = remember(snackbar, scope) {
        object : ValueCallback {
            override fun invoke(message: Any?): Any? {
                scope.launch { snackbar.showSnackbar(message as String) }
                return Unit
            }
        }
    }
    ModalNavigationDrawer(
        drawerState = drawer,
        drawerContent = {
            ModalDrawerSheet {
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.menu_check_updates)) },
                    selected = false,
                    onClick = {
                        scope.launch { drawer.close() }
                        showMessage.invoke(resources.getString(R.string.update_checking))
                        FlowUtils.launch(AppUpdater.scope, null, null, BranchingCoroutine(CheckHandler(showMessage, resources, 2), null, 3), 3)
                    },
                )
                NavigationDrawerItem(
                    label = { Text(stringResource(R.string.sign_out)) },
                    selected = false,
                    onClick = {
                        scope.launch {
                            drawer.close()
                            try {
                                client.signOut()
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                Log.w("SignOut", "the sign-out failed", e)
                            }
                        }
                    },
                )
            }
        },
    ) {
        Box(Modifier.fillMaxSize()) {
            content { scope.launch { drawer.open() } }
            SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).safeDrawingPadding())
        }
    }
}
