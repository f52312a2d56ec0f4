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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalsano.app.MainActivity
import kotlin.coroutines.CoroutineContext
import com.zalsano.app.ZalsanoApplication
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.currentComposer
import com.zalsano.app.plus.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The app's root composable (merged lambda class, selector 0), which MainActivity wraps in a
 * ComposableLambdaImpl: the first commit's root, [ComposeHelpers.renderToolStatus], over the account that
 * ZalsanoApplication loads and the dialog id that MainActivity takes from its intent.
 */
class AppContent(
    private val account: zr0,
    private val activity: MainActivity,
    private val selector: Byte,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.renderToolStatus(account, activity.pendingDialogId, unnamed.Composer.of(composer) as ip1, changed)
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

/**
 * Signed in (v06.g): the navigation host over the program's one [AgentApiClient] (home with its drawer first, every
 * screen, the dialog that [pendingDialogId] names: a link or DIALOG_ID) and a survey that [AppSurveys] holds over them.
 */
@Composable
fun SignedInContent(api: AgentApiClient, pendingDialogId: kotlinx.coroutines.flow.MutableStateFlow<String?>) {
    val navigator = remember { NavigationController(HomeDestination.INSTANCE) }
    BackHandler(enabled = navigator.backStack.size > 1) { navigator.back() }
    val state by (api.c.source as SessionStore).current.collectAsState()
    AppTheme {
        Box(Modifier.fillMaxSize()) {
        Surface(Modifier.fillMaxSize()) {
            // A dialog named at the start (a link or DIALOG_ID) opens over home.
            LaunchedEffect(pendingDialogId) {
                pendingDialogId.collect { id ->
                    if (id != null) {
                        navigator.navigate(DialogDestination(id))
                        pendingDialogId.value = null
                    }
                }
            }
            when (val destination = navigator.current) {
                is HomeDestination -> MenuDrawer(api, navigator, AuthFlowLauncher.subjectOf(state.token) ?: "account") { openMenu ->
                    HomeScreen(api, navigator, openMenu)
                }
                is NewsDestination -> NewsScreen(api) { navigator.back() }
                is DialogDestination -> DialogScreen(api, destination.dialogId) { navigator.back() }
                is ProjectDestination -> ProjectScreen(api, destination.projectId, { navigator.back() },
                    { navigator.navigate(MemoryKey(destination.projectId)) },
                    { navigator.navigate(SkillsDestination(destination.projectId)) }) { navigator.navigate(DialogDestination(it.id)) }
                is SpendDestination -> SpendScreen(api, { navigator.navigate(DialogDestination(it)) }) { navigator.back() }
                is SkillsDestination -> SkillsScreen(api, destination.projectId, {
                    navigator.navigate(if (it.startsWith("builtin:")) BuiltinSkillDestination(it.removePrefix("builtin:")) else SkillEditorDestination(it, destination.projectId))
                }) { navigator.back() }
                is BuiltinSkillDestination -> BuiltinSkillScreen(api, destination.name) { navigator.back() }
                is SkillEditorDestination -> SkillEditorScreen(api, destination.name, destination.projectId) { navigator.back() }
                is ComputerKey -> ComputerScreen(api) { navigator.back() }
                // A started dialog takes the new-dialog screen's place.
                is NewDialogDestination -> NewDialogScreen(api, destination.projectId, { navigator.back() }) {
                    navigator.back()
                    navigator.navigate(DialogDestination(it))
                }
                is SecretsKey -> SecretsScreen(api) { navigator.back() }
                is MemoryKey -> MemoryScreen(api, destination.projectId) { navigator.back() }
                is FilesDestination -> FilesScreen(api) { navigator.back() }
                else -> Log.w("Navigation", "no screen for $destination in this build")
            }
        }
        // A PostHog survey that the SDK hands the app is shown over every screen.
        SurveyHost()
        }
    }
}

/**
 * HomeDestination: the titles, then the projects and dialogs the service holds: the home list's store (the
 * AgentApiClient's [RequestStateStore]) loads them, then polls the dialogs with a running turn or a waiting question;
 * [ProjectListContent] builds the list from its state, and the list's empty state follows when there is neither a
 * project nor a dialog.
 */
@Composable
private fun HomeScreen(apiClient: AgentApiClient, navigator: NavigationController, openMenu: () -> Unit) {
    val store = apiClient.gradient
    // While home is started: the first load, the polling and the drawer's news (SuspendLambdaTask 4 over 3).
    val lifecycle = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle
    val language = LocalContext.current.resources.configuration.locales[0].language
    cp0.h(remember(store) { SuspendLambdaTask(lifecycle, store, apiClient, language, null, 4) }, currentComposer, store)
    val loaded = store.state.collectAsState().value.latest != null
    Column(
        Modifier.safeDrawingPadding().padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = openMenu, Modifier.padding(start = 12.dp)) {
                Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.menu_open))
            }
            Text(stringResource(R.string.home_title), style = MaterialTheme.typography.headlineMedium)
        }
        Text(stringResource(R.string.home_subtitle), Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.bodyLarge)
        if (loaded) {
            HomeList(store, apiClient, navigator, Modifier.weight(1f))
        }
    }
}

/**
 * The home list: a lazy column that [ProjectListContent] fills from the store's state (as a [ProjectListState]),
 * with the set of expanded projects, the new-project dialog's visibility and the rows' callbacks ([HomeAction]),
 * then the empty state ([R.string.project_empty]) when the service holds neither a project nor a dialog.
 */
@Composable
private fun HomeList(store: RequestStateStore, apiClient: AgentApiClient, navigator: NavigationController, modifier: Modifier) {
    val listState = remember(store) { StateHolder.of(store.state.value.toProjectListState()) }
    LaunchedEffect(store) {
        store.state.collect { listState.value = it.toProjectListState() }
    }
    val selection = remember { StateHolder.of(emptySet<String>()) }
    // The "New project" button sets it; it shows the new-project dialog, whose project then opens.
    val newProjectDialog = remember { StateHolder.of(false) }
    val content = remember(store, apiClient, navigator) {
        ProjectListContent(
            store, navigator,
            HomeAction(navigator, HomeAction.OPEN_PROJECT),
            HomeAction(navigator, HomeAction.OPEN_DIALOG),
            newProjectDialog, listState, selection, apiClient,
            HomeAction(navigator, HomeAction.NEW_DIALOG),
            // emptyState and moreRow: no row reads them.
            null, null,
        )
    }
    LazyColumn(modifier) {
        content.invoke(this)
        val list = listState.value
        if (list.projects.isEmpty() && list.dialogs.isEmpty()) {
            item("empty") {
                Text(
                    stringResource(R.string.project_empty),
                    Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
    if (newProjectDialog.value == true) {
        NewProjectDialog(apiClient, { newProjectDialog.value = false }) {
            newProjectDialog.value = false
            navigator.navigate(ProjectDestination(it.id))
        }
    }
}

/**
 * The home list's row callbacks (ProjectListContent's projectRow, header and footer): open a project (its
 * [ProjectDto]), open a dialog (its [DialogDto]), start a new dialog in a project. They go to
 * [destinationOf]; while it has no screen for them they are logged.
 */
class HomeAction(private val navigator: NavigationController, private val selector: Int) : ValueFunction, fo1 {
    override fun k(value: Any?): Any? {
        val destination = destinationOf(selector, value)
        if (destination != null) navigator.navigate(destination)
        else Log.i("Home", "no screen for ${NAMES[selector]} ${(value as? ProjectDto)?.id ?: (value as? DialogDto)?.id} in this build")
        return Unit
    }

    override fun invoke(value: Any?): Any? = k(value)

    companion object {
        const val OPEN_PROJECT = 0
        const val OPEN_DIALOG = 1
        const val NEW_DIALOG = 2
        private val NAMES = listOf("project", "dialog", "new dialog in project")

        /**
         * The one place where the home list's rows find their screens: a dialog's row opens the dialog screen
         * ([DialogDestination]), a project's the project screen ([ProjectDestination]), a project's new dialog (NEW_DIALOG)
         * the new-dialog screen ([NewDialogDestination]).
         */
        fun destinationOf(selector: Int, value: Any?): Destination? = when (selector) {
            OPEN_DIALOG -> (value as? DialogDto)?.let { DialogDestination(it.id) }
            OPEN_PROJECT -> (value as? ProjectDto)?.let { ProjectDestination(it.id) }
            NEW_DIALOG -> (value as? ProjectDto)?.let { NewDialogDestination(it.id) }
            else -> null
        }
    }
}

/**
 * The home screen's modal navigation drawer (opened from its menu button), whose sheet holds the drawer's items
 * ([MenuItemsContent]); its menu state opens and closes the drawer (an item's click clears it), and its messages
 * appear in a snackbar. An entry goes to its screen ([drawerDestination]); those whose screens are not in the build
 * yet are logged and left alone.
 */
@Composable
private fun MenuDrawer(apiClient: AgentApiClient, navigator: NavigationController, accountName: String, content: @Composable (openMenu: () -> Unit) -> Unit) {
    val drawer = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val menuState = remember { StateHolder.of(false) }
    LaunchedEffect(menuState.value) {
        if (menuState.value) drawer.open() else drawer.close()
    }
    // A drawer closed by a swipe or a tap outside it clears the menu state too.
    LaunchedEffect(drawer) {
        snapshotFlow { drawer.currentValue }.collect { if (it == DrawerValue.Closed) menuState.value = false }
    }
    val showMessage = remember(snackbar, scope) {
        object : SuspendFunction {
            override fun invoke(message: Any?): Any? {
                scope.launch { snackbar.showSnackbar(message as String) }
                return Unit
            }
        }
    }
    val onNavigate = remember(navigator) {
        object : SuspendFunction {
            override fun invoke(destination: Any?): Any? {
                when (val screen = drawerDestination(destination as NavigateAction.Target)) {
                    null -> Log.i("Drawer", "no screen for $destination in this build")
                    else -> navigator.navigate(screen)
                }
                return Unit
            }
        }
    }
    val signOutScope = remember(scope) {
        object : CoroutineScopeHandle {
            override val coroutineContext: CoroutineContext = scope.coroutineContext
        }
    }
    val accountRepository = remember(apiClient) {
        AccountRepository(context.applicationContext, apiClient.http, (context.applicationContext as ZalsanoApplication).scope)
    }
    // News is highlighted while the newest note is newer than the one last seen (the news feed, which home loads).
    val feed by (apiClient.baseLimits.minScaleAdjustment as StateFlow<*>).collectAsState()
    val items = ComposableLambdas.rememberLambda(
        MENU_ITEMS_KEY,
        MenuItemsContent(
            onNavigate, (feed as FeedState).unseen, context, accountRepository, apiClient, accountName, showMessage,
            context.resources, uriHandler, signOutScope, menuState,
        ),
        currentComposer,
    )
    ModalNavigationDrawer(
        drawerState = drawer,
        drawerContent = {
            ModalDrawerSheet {
                items.invoke(this, currentComposer, 0)
            }
        },
    ) {
        Box(Modifier.fillMaxSize()) {
            content { menuState.value = true }
            SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).safeDrawingPadding())
        }
    }
}

/**
 * The screen of a drawer entry: News, Spend, Skills and Computer. Files, Memory and Secrets have no screen in
 * the build yet (their screens' files are left out), so they have none.
 */
private fun drawerDestination(target: NavigateAction.Target): Destination? = when (target) {
    NavigateAction.Target.NEWS -> NewsDestination
    NavigateAction.Target.SPEND -> SpendDestination
    NavigateAction.Target.SKILLS -> SkillsDestination
    NavigateAction.Target.COMPUTER -> ComputerKey.INSTANCE
    NavigateAction.Target.SECRETS -> SecretsKey.INSTANCE
    NavigateAction.Target.MEMORY -> MemoryKey(null)
    NavigateAction.Target.FILES -> FilesDestination
    else -> null
}

/** The key of the drawer items' composable lambda. */
private const val MENU_ITEMS_KEY = -1270329476

/** The dialog screen's place on the navigation's back stack: the dialog it shows. */
data class DialogDestination(val dialogId: String) : Destination

/** The project screen (ProjectScreen over ProjectScreenContent) for one project. */
data class ProjectDestination(val projectId: String) : Destination

/**
 * The dialog screen (ComposeHelpers' showAgentDialog) for a dialog; its back goes to [onBack]. The dialog's title and
 * read state come from the home list's store: opened by a link before home loaded it, the store loads once.
 */
@Composable
private fun DialogScreen(apiClient: AgentApiClient, dialogId: String, onBack: () -> Unit) {
    val store = apiClient.gradient
    LaunchedEffect(store) {
        if (store.state.value.latest == null) store.markAllFailed()
    }
    val back = remember(onBack) {
        object : un1 {
            override fun b(): Any {
                onBack()
                return Unit
            }
        }
    }
    val onError = remember {
        object : fo1 {
            override fun k(p1: Any?): Any {
                Log.w("DialogScreen", "the dialog failed: $p1")
                return Unit
            }
        }
    }
    // Each dialog has its own view model (its repository), ended when the dialog's screen goes.
    val owner = remember(dialogId) {
        object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
    }
    DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
    CompositionLocalProvider(km2.a provides owner) {
        ComposeHelpers.showAgentDialog(apiClient, dialogId, back, back, onError, unnamed.Composer.of(currentComposer) as ip1, 0)
    }
}
