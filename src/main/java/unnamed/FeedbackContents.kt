// FeedbackComponents' composable contents: the reason chips (ReasonsContent) and the rating dialog (RatingContent).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalsano.app.plus.R

/** Merged lambda class; selector 5 is ToggleSection's reason chips (FlowRow content): a chip per reason, toggling it in the list handed on. */
class ReasonsContent(private val items: List<Any?>, private val onToggle: SuspendFunction, private val selector: Byte) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * Hands this instance to the reasonChips composable with the real composer and changed flags
     * of 0, so the chip loop reads chips, isChosen and toggle from here; the row scope argument
     * goes unused.
     */
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        (FeedbackUi.reasonChips as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>)
            .invoke(this, QuestionSender.real(composer), 0)
        return Unit
    }

    /**
     * Each entry of FeedbackComponents.reasons is cast to Pair2; reasonChips takes first as the
     * value stored in the reasons list and second as the label's string resource id.
     */
    internal fun chips(): List<Pair2> = FeedbackComponents.reasons.map { it as Pair2 }

    /**
     * Membership goes by equals, so a reason counts as chosen whenever an equal value is in items.
     */
    internal fun isChosen(reason: Any?): Boolean = reason in items

    internal fun toggle(reason: Any?) {
        // Builds a new list instead of changing items: with items [a], toggling b hands [a, b] to
        // onToggle and toggling a hands []; removal drops only the first equal element.
        onToggle.invoke(if (reason in items) items - reason else items + reason)
    }
}

/**
 * The rating dialog's content (ItemSummary): stars 1 to 5, then what went wrong and a comment,
 * and cancel, remove (when rated before) and save. Save hands (rating, reasons, comment) to onSubmit.
 */
class RatingContent(
    @JvmField val rating: MutableIntState,
    @JvmField val reasons: MutableState<Any?>,
    @JvmField val comment: MutableState<Any?>,
    @JvmField val existing: DialogRatingDto?,
    @JvmField val onCancel: ComposeAction,
    @JvmField val onDismiss: ComposeAction,
    @JvmField val onSubmit: ItemModifier,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /** A column's body: the column itself is not used. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        // Same route as ReasonsContent: the dialog body reads every state and callback from this
        // instance's fields.
        @Suppress("UNCHECKED_CAST")
        (FeedbackUi.ratingBody as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>)
            .invoke(this, QuestionSender.real(composer), 0)
        return Unit
    }
}

/** The composables of FeedbackParts' contents. */
internal object FeedbackUi {
    /**
     * Walks chips in order; each FilterChip's selected flag and click both go back through the
     * content, so the list the caller holds decides what is shown.
     */
    val reasonChips: @Composable (ReasonsContent) -> Unit = { content ->
        for (pair in content.chips()) {
            val reason = pair.first
            FilterChip(
                selected = content.isChosen(reason),
                onClick = { content.toggle(reason) },
                label = { Text(stringResource(pair.second as Int)) },
            )
        }
    }

    val ratingBody: @Composable (RatingContent) -> Unit = { RatingDialog(it) }

    @Composable
    private fun RatingDialog(content: RatingContent) {
        Surface(shape = androidx.compose.material3.MaterialTheme.shapes.large) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.dialog_rate), style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Star n shows as selected when the rating is at least n, so a rating of 3
                    // lights chips 1, 2 and 3; clicking a chip sets the rating to its own number.
                    for (stars in 1..5) {
                        FilterChip(
                            selected = content.rating.intValue >= stars,
                            onClick = { content.rating.intValue = stars },
                            label = { Text("$stars\u2605") },
                        )
                    }
                }
                // The reasons and comment section appears only for ratings 1 to 3; at 0, 4 or 5 it
                // is hidden, but reasons and comment keep their values and still go out on save.
                if (content.rating.intValue in 1..3) {
                    Text(stringResource(R.string.rating_question))
                    // The casts need reasons to hold a List and comment a String, or composition
                    // throws ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    FeedbackComponents.ToggleSection(
                        true,
                        content.reasons.value as List<Any?>,
                        object : SuspendFunction {
                            // Writes straight into the dialog's MutableState, so the next
                            // recomposition shows the new reasons; the comment callback below does
                            // the same for the text.
                            override fun invoke(value: Any?): Any? {
                                content.reasons.value = value
                                return Unit
                            }
                        },
                        content.comment.value as String,
                        object : SuspendFunction {
                            override fun invoke(value: Any?): Any? {
                                content.comment.value = value
                                return Unit
                            }
                        },
                        Composer.of(currentComposer),
                        0,
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Cancel runs onDismiss; the remove button, shown only when an earlier rating
                    // exists, runs onCancel.
                    TextButton(onClick = { content.onDismiss.invoke() }) { Text(stringResource(R.string.dialog_rating_cancel)) }
                    if (content.existing != null) {
                        TextButton(onClick = { content.onCancel.invoke() }) { Text(stringResource(R.string.rating_remove)) }
                    }
                    // Save stays disabled until a star is picked; a blank comment is sent as null,
                    // and a rating of 4 or 5 still sends any reasons chosen earlier.
                    Button(
                        onClick = {
                            content.onSubmit.invoke(content.rating.intValue, content.reasons.value, (content.comment.value as String).ifBlank { null })
                        },
                        enabled = content.rating.intValue > 0,
                    ) { Text(stringResource(R.string.dialog_rating_save)) }
                }
            }
        }
    }
}

