// Drawer "Export account data" click: closes the drawer, downloads the account's archive and reports the outcome.
package unnamed

import android.content.res.Resources
import com.zalsano.app.plus.R
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * [apiClient] (the AgentApiClient) is only part of the action's change key in MenuItemsContent;
 * the call is [accountRepository]'s. [showMessage] shows a text (the host's snackbar).
 */
class ExportAccountAction(
    private val accountRepository: AccountRepository,
    private val apiClient: Any?,
    private val accountName: String,
    private val showMessage: (Any?) -> Any?,
    private val resources: Resources,
    private val menuState: StateHolder<Boolean>,
) : () -> Unit {

    override fun invoke() {
        menuState.value = false
        accountRepository.scope.launch {
            val message = try {
                accountRepository.exportAccount(accountName)
                R.string.download_saved
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                R.string.download_failed
            }
            showMessage(resources.getString(message))
        }
    }
}
