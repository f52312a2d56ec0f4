// The news screen (the drawer's News, AppContent's NewsDestination): the site's news as ComposeStateLambda's news list (kind 5).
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalsano.app.plus.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The news screen's place on the navigation's back stack. */
object NewsDestination : Destination {
    override fun toString(): String = "News"
}

/**
 * The site's news in the app's language (the news feed, [AgentApiClient.baseLimits]: GET site-news, each note's
 * blocks rendered as its text) in the body that ComposeStateLambda's kind 5 draws: a progress indicator, then the
 * items, the empty text, or the load-failed text. Opening it marks the newest item as seen in the feed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsScreen(apiClient: AgentApiClient, onBack: () -> Unit) {
    val context = LocalContext.current
    val locale = LocalConfiguration.current.locales[0].language
    val news = remember { StateHolder.of(NewsState(null)) }
    val failed = remember { StateHolder.of(false) }
    LaunchedEffect(apiClient, locale) {
        val feed = apiClient.baseLimits
        feed.loadNotes(locale)
        // The feed's notes, each body its blocks as text (LimitStore.loadNotes); none when the feed can't be read.
        val notes = (feed.minScaleAdjustment as kotlinx.coroutines.flow.StateFlow<*>).value.let { (it as FeedState).entries }
        if (notes != null) news.value = NewsState(notes) else failed.value = true
        feed.markLatestSeen()
    }
    val formatter = remember { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
    val renderer = xf.b(currentComposer)
    val body = ComposableLambdas.rememberLambda(
        NEWS_BODY_KEY,
        ComposeStateLambda(formatter, renderer, context, news, failed),
        currentComposer,
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_news)) },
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

/** The key of the news body's composable lambda. */
private const val NEWS_BODY_KEY = -1824410275
