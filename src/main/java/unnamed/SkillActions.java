// The skills screens' message helper (SkillActions.show): the message in the snackbar, as ActionRunner.run.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.compose.material3.SnackbarHostState;
import kotlinx.coroutines.CoroutineScope;

public final class SkillActions {

    private SkillActions() {
    }

    public static void show(CoroutineScope scope, SnackbarHostState sink, Context context, Resources resources, String message) {
        ActionRunner.run(scope, sink, context, resources, message);
    }
}
