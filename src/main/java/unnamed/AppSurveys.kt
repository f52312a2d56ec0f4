// The app's renderer of PostHog surveys: the SDK's surveys integration hands it a survey to show, AppContent shows it over the screen, and the answers and the dismissal go back to the SDK, which captures them.
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.posthog.surveys.PostHogDisplayChoiceQuestion
import com.posthog.surveys.PostHogDisplayLinkQuestion
import com.posthog.surveys.PostHogDisplayRatingQuestion
import com.posthog.surveys.PostHogDisplaySurvey
import com.posthog.surveys.PostHogNextSurveyQuestion
import com.posthog.surveys.PostHogSurveyResponse
import com.posthog.surveys.PostHogSurveysDelegate

/**
 * The surveys delegate that PostHogSetup gives the SDK. [current] is the survey on the screen with
 * the SDK's callbacks (shown, a question's response giving the next question, closed) and the index
 * of the question it shows; the SDK calls from its own threads, so the state changes on the main thread.
 */
object AppSurveys : PostHogSurveysDelegate {
    class Shown(
        val survey: PostHogDisplaySurvey,
        val onShown: (PostHogDisplaySurvey) -> Unit,
        val onResponse: (PostHogDisplaySurvey, Int, PostHogSurveyResponse) -> PostHogNextSurveyQuestion?,
        val onClosed: (PostHogDisplaySurvey) -> Unit,
        val question: Int,
    )

    var current by mutableStateOf<Shown?>(null)
        private set

    private val main = Handler(Looper.getMainLooper())

    override fun renderSurvey(
        survey: PostHogDisplaySurvey,
        onSurveyShown: (PostHogDisplaySurvey) -> Unit,
        onSurveyResponse: (PostHogDisplaySurvey, Int, PostHogSurveyResponse) -> PostHogNextSurveyQuestion?,
        onSurveyClosed: (PostHogDisplaySurvey) -> Unit,
    ) {
        if (survey.questions.isEmpty()) return
        main.post { current = Shown(survey, onSurveyShown, onSurveyResponse, onSurveyClosed, 0) }
    }

    override fun cleanupSurveys() {
        main.post { current = null }
    }

    /** Hands the answer to the shown question to the SDK; then shows the next question, or closes the completed survey. */
    fun answer(shown: Shown, response: PostHogSurveyResponse) {
        val next = shown.onResponse(shown.survey, shown.question, response)
        if (next == null || next.isSurveyCompleted || next.questionIndex !in shown.survey.questions.indices) {
            close(shown)
        } else {
            current = Shown(shown.survey, shown.onShown, shown.onResponse, shown.onClosed, next.questionIndex)
        }
    }

    /** Closes the survey; the SDK captures a dismissal when it was not completed. */
    fun close(shown: Shown) {
        if (current === shown) current = null
        shown.onClosed(shown.survey)
    }
}

/** The survey that [AppSurveys] holds, as a card at the bottom of the screen: its name, the question and the ways to answer it, and a dismiss button. */
@Composable
fun SurveyHost() {
    val shown = AppSurveys.current ?: return
    LaunchedEffect(shown.survey) { shown.onShown(shown.survey) }
    val question = shown.survey.questions[shown.question]
    Box(Modifier.safeDrawingPadding().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Card(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(question.question, style = MaterialTheme.typography.titleMedium)
                question.questionDescription?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                val submit = question.buttonText?.takeIf { it.isNotBlank() } ?: "Submit"
                when (question) {
                    is PostHogDisplayChoiceQuestion -> FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        question.choices.forEach { choice ->
                            OutlinedButton(onClick = {
                                AppSurveys.answer(shown, if (question.isMultipleChoice) PostHogSurveyResponse.MultipleChoice(listOf(choice)) else PostHogSurveyResponse.SingleChoice(choice))
                            }) { Text(choice) }
                        }
                    }
                    is PostHogDisplayRatingQuestion -> FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        for (rating in question.scaleLowerBound..question.scaleUpperBound) {
                            OutlinedButton(onClick = { AppSurveys.answer(shown, PostHogSurveyResponse.Rating(rating)) }) { Text(rating.toString()) }
                        }
                    }
                    is PostHogDisplayLinkQuestion -> Button(onClick = { AppSurveys.answer(shown, PostHogSurveyResponse.Link(true)) }) { Text(submit) }
                    else -> {
                        var text by remember(shown.survey.id, shown.question) { mutableStateOf("") }
                        OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth())
                        Button(
                            onClick = { AppSurveys.answer(shown, PostHogSurveyResponse.Text(text)) },
                            enabled = question.isOptional || text.isNotBlank(),
                        ) { Text(submit) }
                    }
                }
                TextButton(onClick = { AppSurveys.close(shown) }) { Text("Dismiss") }
            }
        }
    }
}
