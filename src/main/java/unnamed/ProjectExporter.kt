// The project menu's exporter: the account repository's downloads (exportProject), under the name the project screen uses.
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ProjectExporter(context: Context, http: io.ktor.client.HttpClient, scope: CoroutineScope) : AccountRepository(context, http, scope)
