package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlinx.coroutines.CoroutineScope;

/** R8-merged static holder of composables and helpers; it also holds the app's sign-in provider and scope. */
public final class QuestionComposables {

    /** The OpenID Connect provider chain that ZalsanoApplication builds. */
    public static LokksmithProvider defaults;

    /** The application's scope. */
    public static CoroutineScope scope;

    /** stringResource(id). */
    public static String getStringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id). */
    public static String stringOf(int id, Composer composer) {
        return getStringResource(id, composer);
    }

    /** stringResource(id, *formatArgs). */
    public static String getFormattedString(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** stringResource(id, *formatArgs). */
    public static String formatStringOf(int id, Object[] formatArgs, Composer composer) {
        return getFormattedString(id, formatArgs, composer);
    }

    /** stringResource(id, *formatArgs). */
    public static String getFormattedStringResource(int id, Object[] formatArgs, Composer composer) {
        return getFormattedString(id, formatArgs, composer);
    }

    /** A question's text as its card shows it (the key when it has none); the texts come in the card's language. */
    public static String getQuestionSummary(ChatRequest question, String locale, boolean full, Composer composer) {
        String text = question.question;
        return full && text != null ? text : question.key;
    }

    /** QuestionUi.ApprovalContent: a command request's secret fields with run and decline. */
    public static void ApprovalContent(RequestConfig config, java.util.Map answers, SuspendFunction2 onAnswerChange,
            java.util.Map policies, SuspendFunction2 onPolicyChange, boolean remember, SuspendFunction onRememberChange,
            boolean editable, boolean canApprove, ComposeAction onApprove, ComposeAction onReject, Composer composer, int changed) {
        QuestionUi.ApprovalContent(config, answers, onAnswerChange, policies, onPolicyChange, remember, onRememberChange,
                editable, canApprove, onApprove, onReject, QuestionSender.INSTANCE.real(composer), changed, 0);
    }

    /** QuestionUi.SurveyButton: a browser form field. */
    public static void SurveyButton(String label, String value, SuspendFunction onValueChange, boolean masked, boolean enabled,
            boolean code, androidx.compose.ui.Modifier modifier, String placeholder, Composer composer, int changed, int defaults) {
        QuestionUi.SurveyButton(label, value, onValueChange, masked, enabled, code, modifier, placeholder,
                QuestionSender.INSTANCE.real(composer), changed, defaults);
    }

    /** The window's system-bar and display-cutout insets. */
    public static SystemInsets themeOf(Composer composer) {
        return TopBarPartsKt.currentSystemInsets(composer, 0);
    }

    /** ktor's header(name, value) on the request: a null value adds nothing. */
    public static void putNonNull(io.ktor.client.request.HttpRequestBuilder request, String name, String value) {
        io.ktor.client.request.UtilsKt.header(request, name, value);
    }
}
