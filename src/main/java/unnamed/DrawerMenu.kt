// The drawer menu's item (DrawerMenu.menuItem from Java): a Material 3 navigation drawer item.
@file:JvmName("DrawerMenu")

package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * One drawer row: the label, and a badge when [highlighted] (news newer than the last seen).
 * [icon] is the row's icon name in the app's icon set; the build has no such set, so no icon is drawn.
 */
@Composable
fun menuItem(@StringRes label: Int, icon: String, highlighted: Boolean = false, onClick: () -> Unit) {
    NavigationDrawerItem(
        label = { Text(stringResource(label)) },
        selected = false,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp),
        badge = if (highlighted) ({ Badge(Modifier.testTag("unseen")) }) else null,
    )
}
