package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import io.ktor.client.request.UtilsKt;
import io.ktor.http.HttpMessageBuilder;

/**
 * R8-merged static holder: Compose's stringResource and pluralStringResource, ktor's header(name, value),
 * and the creation extras a view model of a store owner is made with.
 */
public final class q73 {

    private q73() {
    }

    /** stringResource(id). */
    public static String Q(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, *formatArgs). */
    public static String R(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** pluralStringResource(id, count, *formatArgs). */
    public static String J(int id, int count, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer, 0);
    }

    /** builder.header(name, value). */
    public static void F(HttpMessageBuilder builder, String name, Object value) {
        UtilsKt.header(builder, name, value);
    }

    /** The owner's default creation extras, or none when it has no default factory. */
    public static CreationExtras B(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    /** The agent's pending questions in the message list (DialogScreenParts.QuestionCard). */
    public static void g(ly0 item, String dialogId, jo1 onActive, Composer composer, int changed) {
        DialogScreenParts.QuestionCard(item, dialogId, onActive, composer, changed & 0x7e);
    }
}
