/*
 * Renders a question panel: a padded column holding a header row with an icon and a title, one
 * column per question, and a footer with an optional reply button and a dismiss button. A question
 * with a command request gets approval controls. Any other question gets its browser form fields
 * and a send button when it has fields, then a flow row and, when present, a comment field.
 * Answers, errors, comments and selections live in the StateHolder fields. Remembered callbacks
 * sit in composer slots and are rebuilt when a slot is empty or a checked value changes. Node and
 * group starts must close in matching order on every pass.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.zalsano.app.plus.R;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Composable body invoked with a Composer and its change flags; the captured fields are read anew
 * on every recomposition.
 */
public final class QuestionFormContent implements SuspendFunction2 {
    public final PendingBlock config;
    public final CoroutineScope2 scope;
    public final boolean fullScreen, readOnly;
    public final List questions;
    /**
     * answers is read by browser field name, answerErrors holds error values, selected feeds the
     * reply body, and the map in scrollState holds comment text keyed by question id.
     */
    public final StateHolder scrollState, answers, selected, answerErrors, isSubmitted, loading, expanded;
    public final String locale;
    public final SuspendFunction2 content;

    public QuestionFormContent(
            List questions,
            String locale,
            StateHolder answers,
            StateHolder answerErrors,
            StateHolder isSubmitted,
            boolean readOnly,
            PendingBlock config,
            CoroutineScope2 scope,
            StateHolder loading,
            SuspendFunction2 content,
            StateHolder scrollState,
            StateHolder expanded,
            StateHolder selected,
            boolean fullScreen) {
        this.questions = questions;
        this.locale = locale;
        this.answers = answers;
        this.answerErrors = answerErrors;
        this.isSubmitted = isSubmitted;
        this.readOnly = readOnly;
        this.config = config;
        this.scope = scope;
        this.loading = loading;
        this.content = content;
        this.scrollState = scrollState;
        this.expanded = expanded;
        this.selected = selected;
        this.fullScreen = fullScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These four updaters are applied to each node in one fixed order: measure policy,
        // composition locals, compound key hash, then modifier.
        NodeUpdater topShape = Shapes.topShape;
        NodeUpdater endShape = Shapes.endShape;
        NodeUpdater bottomShape = Shapes.bottomShape;
        NodeUpdater startShape = Shapes.startShape;
        PendingBlock config = this.config;
        // The pending id goes into both the approval request check and the secrets answer body.
        String pendingId = config.id;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        HorizontalAlignment horizontalAlignment = CoroutineScopeHolder.horizontal;
        VerticalAlignment verticalAlignment = CoroutineScopeHolder.vertical;
        // The low bits of the change flags go to shouldExecute; when it returns false the body is
        // skipped and skipToGroupEnd keeps the output of the last pass.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The outer column fills the width with 12 padding and spaces its children 12 apart.
            Modifier outerModifier = PaddingModifiers.padding(LayoutScope.fillMaxWidth(modifierCompanion, 1.0F), 12.0F);
            ColumnPolicy outerPolicy = ColumnScopes.measurePolicy(new PaddingBox(12.0F, true, new ErrorUtils2((byte) 3)),
                    horizontalAlignment, composer, 6);
            // The compound key hash is folded from long to int for the node's key-hash updater.
            int outerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope outerLocals = composer.currentLocals();
            Modifier outerMaterialized = ModifierUtils.materialize(composer, outerModifier);
            ComposeRuntimeHolder.companion.getClass();
            composer.startNode();
            // While inserting, no node exists at this position yet, so one is created from the
            // factory; on later passes the existing node is reused.
            boolean inserting = composer.getInserting();
            NodeConstructor nodeFactory = ComposeNodes.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            OffsetUtils.set(startShape, composer, outerPolicy);
            OffsetUtils.set(bottomShape, composer, outerLocals);
            ViewStates.applyKeyHash(outerKeyHash, composer, endShape, composer);
            OffsetUtils.set(topShape, composer, outerMaterialized);

            // The header row spaces the icon and title 8 apart and aligns them vertically.
            RowPolicy headerPolicy = RowScopes.measurePolicy(new PaddingBox(8.0F, true, new ErrorUtils2((byte) 3)),
                    verticalAlignment, composer, 54);
            int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope headerLocals = composer.currentLocals();
            Modifier headerModifier = ModifierUtils.materialize(composer, modifierCompanion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            OffsetUtils.set(startShape, composer, headerPolicy);
            OffsetUtils.set(bottomShape, composer, headerLocals);
            ViewStates.applyKeyHash(headerKeyHash, composer, endShape, composer);
            OffsetUtils.set(topShape, composer, headerModifier);

            // An icon at size 18, tinted with the theme's icon color.
            ListUtils.icon("message-circle-question", null, null, 18.0F,
                    ((AppTheme) composer.consume(AppThemeLocals.theme)).colors.icon, composer, 3126, 4);

            List questions = this.questions;
            // The title names the first kind of request found among the questions
            int titleRes;
            // Each loop scans the whole list before the next kind is tried, so the order is a
            // priority: questions [spend limit, payment] give the payment title, and an empty list
            // falls through to question_asked.
            titleSearch: {
                for (Object item : questions) {
                    if (((ChatRequest) item).payment != null) {
                        titleRes = R.string.question_payment_title;
                        break titleSearch;
                    }
                }
                for (Object item : questions) {
                    if (((ChatRequest) item).spendLimit != null) {
                        titleRes = R.string.question_spend_limit_title;
                        break titleSearch;
                    }
                }
                for (Object item : questions) {
                    if (((ChatRequest) item).browserForm != null) {
                        titleRes = R.string.question_browser_title;
                        break titleSearch;
                    }
                }
                for (Object item : questions) {
                    if (((ChatRequest) item).commandRequest != null) {
                        titleRes = R.string.question_command_secrets_title;
                        break titleSearch;
                    }
                }
                titleRes = R.string.question_asked;
            }
            // The chosen title is resolved from resources and drawn in the theme's title style.
            ComposeIcons.text(QuestionComposables.getStringResource(titleRes, composer), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0,
                    ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.title, composer, 0, 0, 131070);

            // This closes the header row. The outer column node stays open until the end of the
            // method.
            composer.end(true);

            // This group wraps the whole question loop and is closed by end(false) after the loop.
            composer.startReplaceGroup(2089693910);
            Iterator iterator = questions.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to ChatRequest, so any other element type throws
                // ClassCastException here.
                ChatRequest question = (ChatRequest) iterator.next();
                ColumnPolicy rowPolicy = ColumnScopes.measurePolicy(new PaddingBox(8.0F, true, new ErrorUtils2((byte) 3)),
                        horizontalAlignment, composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalScope rowLocals = composer.currentLocals();
                Modifier rowModifier = ModifierUtils.materialize(composer, modifierCompanion);
                ComposeRuntimeHolder.companion.getClass();
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                OffsetUtils.set(startShape, composer, rowPolicy);
                OffsetUtils.set(bottomShape, composer, rowLocals);
                ViewStates.applyKeyHash(rowKeyHash, composer, endShape, composer);
                OffsetUtils.set(topShape, composer, rowModifier);

                // The summary is localized with locale and drawn in the body style with emphasized
                // weight.
                String summary = QuestionComposables.getQuestionSummary(question, this.locale, true, composer);
                String questionId = question.id;
                ProvidableCompositionLocal themeKey = AppThemeLocals.theme;
                TextStyle bodyStyle = ((AppTheme) composer.consume(themeKey)).typography.body;
                ComposeIcons.text(summary, null, 0L, 0L, FontWeights.emphasized, null, 0L, null, 0L, 0,
                        false, 0, 0, bodyStyle, composer, 1572864, 0, 131006);

                // Each branch opens a group with its own key, so the caption's slots stay apart
                // from the empty branch when multiple flips.
                if (question.multiple) {
                    composer.startReplaceGroup(1676171252);
                    String severalText = QuestionComposables.getStringResource(R.string.question_several, composer);
                    TextStyle captionStyle = ((AppTheme) composer.consume(themeKey)).typography.caption;
                    ComposeIcons.text(severalText, null, ((AppTheme) composer.consume(themeKey)).colors.secondaryText,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1676330499);
                    composer.end(false);
                }

                // A command request takes precedence: a question with both a command request and a
                // browser form shows only the approval controls.
                BrowserForm browserForm = question.browserForm;
                RequestConfig commandRequest = question.commandRequest;

                if (commandRequest != null) {
                    composer.startReplaceGroup(1855196931);
                    // The maps and the flag are read here as current values for ApprovalContent,
                    // while the remembered callbacks below are built around the holders
                    // themselves.
                    Map answerValues = (Map) this.answers.getValue();
                    boolean answersChanged = composer.changed(this.answers);
                    Object rememberedAnswer = composer.rememberedValue();
                    // A remembered value is rebuilt when the slot is EMPTY on first composition or
                    // when its holder reports a change; the order of rememberedValue calls must
                    // stay fixed across passes.
                    if (answersChanged || rememberedAnswer == ComposerDefaults.EMPTY) {
                        rememberedAnswer = new StateMapPut(this.answers, (byte) 8);
                        composer.updateRememberedValue(rememberedAnswer);
                    }
                    SuspendFunction2 onAnswerChange = (SuspendFunction2) rememberedAnswer;
                    Map errorValues = (Map) this.answerErrors.getValue();
                    boolean errorsChanged = composer.changed(this.answerErrors);
                    Object rememberedError = composer.rememberedValue();
                    if (errorsChanged || rememberedError == ComposerDefaults.EMPTY) {
                        rememberedError = new StateMapPut(this.answerErrors, (byte) 9);
                        composer.updateRememberedValue(rememberedError);
                    }
                    SuspendFunction2 onErrorChange = (SuspendFunction2) rememberedError;
                    boolean submitted = (Boolean) this.isSubmitted.getValue();
                    boolean submittedChanged = composer.changed(this.isSubmitted);
                    Object rememberedSubmitted = composer.rememberedValue();
                    if (submittedChanged || rememberedSubmitted == ComposerDefaults.EMPTY) {
                        rememberedSubmitted = new TextHolderValue(this.isSubmitted, (byte) 16);
                        composer.updateRememberedValue(rememberedSubmitted);
                    }
                    SuspendFunction onSubmittedChange = (SuspendFunction) rememberedSubmitted;

                    boolean editable = !this.readOnly;
                    // Approval is possible only when editable and buildRequest yields a request
                    // from the current answers, errors and submitted flag; readOnly
                    // short-circuits, so buildRequest is then not called.
                    boolean canApprove = !this.readOnly && TextMappers.buildRequest(
                            pendingId, question,
                            (Map) this.answers.getValue(),
                            (Map) this.answerErrors.getValue(),
                            (Boolean) this.isSubmitted.getValue()) != null;

                    // The non-short-circuiting | runs every changed check on each pass, even after
                    // an earlier one is true.
                    boolean approveChanged = composer.changedFlag(this.readOnly) | composer.changedInstance(this.scope)
                            | composer.changed(this.loading) | composer.changedInstance(this.content)
                            | composer.changed(this.answers) | composer.changed(config) | composer.changed(question)
                            | composer.changed(this.answerErrors) | composer.changed(this.isSubmitted);
                    Object rememberedApprove = composer.rememberedValue();
                    if (approveChanged || rememberedApprove == ComposerDefaults.EMPTY) {
                        rememberedApprove = new AnswerRequestHolder(
                                config, question, this.answers, this.answerErrors,
                                this.isSubmitted, this.readOnly, this.scope, this.expanded, this.content, this.loading);
                        composer.updateRememberedValue(rememberedApprove);
                    }
                    ComposeAction onApprove = (ComposeAction) rememberedApprove;
                    // Unlike approve, reject does not check answerErrors or isSubmitted, so
                    // changes to those alone keep the old reject callback.
                    boolean rejectChanged = composer.changedFlag(this.readOnly) | composer.changedInstance(this.scope)
                            | composer.changed(this.loading) | composer.changedInstance(this.content)
                            | composer.changed(this.answers) | composer.changed(config) | composer.changed(question);
                    Object rememberedReject = composer.rememberedValue();
                    if (rejectChanged || rememberedReject == ComposerDefaults.EMPTY) {
                        RejectRequest rejectRequest = new RejectRequest(
                                config, question, this.readOnly, this.scope,
                                this.expanded, this.content, this.loading, this.answers);
                        composer.updateRememberedValue(rejectRequest);
                        rememberedReject = rejectRequest;
                    }
                    // ApprovalContent receives the current values, the remembered callbacks, the
                    // editable and canApprove flags and both actions.
                    QuestionComposables.ApprovalContent(
                            commandRequest, answerValues, onAnswerChange, errorValues, onErrorChange, submitted,
                            onSubmittedChange, editable, canApprove, onApprove, (ComposeAction) rememberedReject,
                            composer, 0);

                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1677578373);
                    List fields;
                    // fields is assigned inside the condition; a null form or an empty field list
                    // takes the empty group below.
                    if (browserForm != null && !(fields = browserForm.fields).isEmpty()) {
                        // Two groups open here: the inner one wraps the field loop and closes
                        // after it, and the outer one closes after the send button.
                        composer.startReplaceGroup(1677577908);
                        composer.startReplaceGroup(1855231238);

                        Iterator fieldIterator = fields.iterator();
                        while (fieldIterator.hasNext()) {
                            BrowserField field = (BrowserField) fieldIterator.next();
                            String label = field.label;
                            String fieldName = field.name;
                            // A field with no answer yet is shown as an empty string.
                            String fieldValue = (String) ((Map) this.answers.getValue()).get(fieldName);
                            if (fieldValue == null) {
                                fieldValue = "";
                            }

                            // Each field gets its own remembered change callback, keyed by the
                            // answers holder and the field itself.
                            boolean fieldChanged = composer.changed(this.answers) | composer.changed(field);
                            Object rememberedField = composer.rememberedValue();
                            if (fieldChanged || rememberedField == ComposerDefaults.EMPTY) {
                                rememberedField = new OptionHolder(field, this.answers, (byte) 19);
                                composer.updateRememberedValue(rememberedField);
                            }
                            SuspendFunction onFieldChange = (SuspendFunction) rememberedField;

                            Set errorReasons = ApiErrors.errorReasons;
                            // Fields whose name or label look like a password are masked
                            Pattern pattern = Pattern.compile("pass|\u043f\u0430\u0440\u043e\u043b", 66);
                            boolean masked = pattern.matcher(fieldName + " " + label).find();
                            // The field is editable unless readOnly, and its sixth argument is
                            // true only when the form type equals code.
                            QuestionComposables.SurveyButton(label, fieldValue, onFieldChange, masked, !this.readOnly,
                                    Equality.areEqual(browserForm.type, "code"), null, null, composer, 0, 192);
                        }

                        // Closes the inner group around the field loop.
                        composer.end(false);

                        // A note below the fields, in caption style and the secondary text color.
                        String noteText = QuestionComposables.getStringResource(R.string.question_browser_note, composer);
                        ProvidableCompositionLocal noteThemeKey = AppThemeLocals.theme;
                        TextStyle noteStyle = ((AppTheme) composer.consume(noteThemeKey)).typography.caption;
                        ComposeIcons.text(noteText, null,
                                ((AppTheme) composer.consume(noteThemeKey)).colors.secondaryText, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);

                        Map answerValues = (Map) this.answers.getValue();
                        TextHolder emptyText = TextMappers.EMPTY;
                        BrowserForm form = question.browserForm;
                        AnswerRequest secretsBody = null;
                        // Filled browser fields are sent as secrets under the form's "secrets" key
                        if (form != null) {
                            Map.Entry secretsEntry = null;
                            // Only the first kinds entry whose value equals secrets is used;
                            // without one, or with a null key, secretsBody stays null.
                            for (Object candidate : form.kinds.entrySet()) {
                                if (Equality.areEqual(((Map.Entry) candidate).getValue(), "secrets")) {
                                    secretsEntry = (Map.Entry) candidate;
                                    break;
                                }
                            }
                            if (secretsEntry != null) {
                                String secretsKey = (String) secretsEntry.getKey();
                                if (secretsKey != null) {
                                    Iterable formFields = form.fields;
                                    // The map is presized from the field count, or from 10 when
                                    // the count is unknown, and never below 16.
                                    int capacity = LazyUtils.mapCapacity(Iterables.collectionSizeOrDefault(formFields, 10));
                                    if (capacity < 16) {
                                        capacity = 16;
                                    }
                                    // Every field maps to its answer or an empty string, in field
                                    // order; a repeated field name keeps its first position and
                                    // its last value.
                                    LinkedHashMap fieldValues = new LinkedHashMap<>(capacity);
                                    for (BrowserField formField : (Iterable<BrowserField>) formFields) {
                                        String formFieldName = formField.name;
                                        String formFieldValue = (String) answerValues.get(formFieldName);
                                        if (formFieldValue == null) {
                                            formFieldValue = "";
                                        }
                                        fieldValues.put(formFieldName, formFieldValue);
                                    }
                                    // Blank values are dropped: with fields a and b and only a
                                    // answered, fieldValues holds a and an empty b, and
                                    // filledValues holds only a.
                                    LinkedHashMap filledValues = new LinkedHashMap<>();
                                    for (Map.Entry valueEntry : (Set<Map.Entry>) fieldValues.entrySet()) {
                                        if (!StringUtils.isBlank((String) valueEntry.getValue())) {
                                            filledValues.put(valueEntry.getKey(), valueEntry.getValue());
                                        }
                                    }
                                    // With every field blank no body is built, so secretsBody
                                    // stays null and the send button is disabled.
                                    if (!filledValues.isEmpty()) {
                                        // The body carries one answer item for this question id
                                        // naming the secrets key, plus the pending id and the
                                        // filled values.
                                        List options = CollectionUtils.listOf(
                                                new AnswerItemRequest(null, questionId, CollectionUtils.listOf(secretsKey), 1));
                                        secretsBody = new AnswerRequest(options, pendingId, null, null, filledValues, 44);
                                    }
                                }
                            }
                        }

                        // Checking secretsBody rebuilds the send callback whenever the composer
                        // reports that the new body differs from the last one.
                        boolean sendChanged = composer.changedFlag(this.readOnly) | composer.changedInstance(this.scope)
                                | composer.changed(this.loading) | composer.changedInstance(this.content)
                                | composer.changed(this.answers) | composer.changed(secretsBody);
                        Object rememberedSend = composer.rememberedValue();
                        if (sendChanged || rememberedSend == ComposerDefaults.EMPTY) {
                            AnswerItemRequest2 sendRequest = new AnswerItemRequest2(
                                    secretsBody, this.readOnly, this.scope, this.expanded,
                                    this.content, this.loading, this.answers, (byte) 0);
                            composer.updateRememberedValue(sendRequest);
                            rememberedSend = sendRequest;
                        }
                        ComposeAction onSend = (ComposeAction) rememberedSend;
                        // Sending needs an editable panel and a built secrets body.
                        boolean canSend = !this.readOnly && secretsBody != null;
                        Coroutines.filledButton(onSend, null, canSend, null, null, null, null, null,
                                QuestionLambdas.browserButtonContent, composer, 805306368, 506);
                        // Closes the outer browser-form group.
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1678730147);
                        composer.end(false);
                    }

                    PaddingBox horizontalSpacing = new PaddingBox(8.0F, true, new ErrorUtils2((byte) 3));
                    PaddingBox verticalSpacing = new PaddingBox(8.0F, true, new ErrorUtils2((byte) 3));
                    // The flow row content is a QuestionBodyContent capturing the question and
                    // nearly all shared state, remembered under a fixed key; both spacings are 8.
                    Function3 optionsContent = LazyUtils.rememberLambda(-275683495,
                            new QuestionBodyContent(question, this.readOnly, this.scrollState, this.selected,
                                    this.fullScreen, this.scope, this.loading, this.content, this.answers, config,
                                    browserForm, this.expanded), composer);
                    ReadableState comments = this.scrollState;
                    LazyUtils.flowRow(null, horizontalSpacing, verticalSpacing, null, 0, 0, optionsContent, composer,
                            1573296, 57);
                    // A comment field appears only when the question id is a key in the map, even
                    // if its text is empty.
                    if (((Map) comments.getValue()).containsKey(questionId)) {
                        composer.startReplaceGroup(1680786377);
                        String comment = (String) LazyUtils.getOrThrow((Map) comments.getValue(), questionId);
                        boolean commentEditable = !this.readOnly;
                        Modifier commentModifier = LayoutScope.fillMaxWidth(modifierCompanion, 1.0F);
                        // The comment callback is keyed by the comments holder and the question.
                        boolean commentChanged = composer.changed(comments) | composer.changed(question);
                        Object rememberedComment = composer.rememberedValue();
                        if (commentChanged || rememberedComment == ComposerDefaults.EMPTY) {
                            rememberedComment = new OptionHolder(question, comments, (byte) 20);
                            composer.updateRememberedValue(rememberedComment);
                        }
                        // The comment field fills the width and is editable unless readOnly.
                        TextFields.outlinedTextField(comment, (SuspendFunction) rememberedComment, commentModifier,
                                commentEditable, null, null, QuestionLambdas.commentFieldLabel, null, null, null, null,
                                false, 0, 0, null, null, composer, 12583296, 0, 8388464);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1681271651);
                        composer.end(false);
                    }
                    // Closes the group opened for the non-command branch.
                    composer.end(false);
                }

                // This closes this question's column node, which was opened at the top of the loop.
                composer.end(true);
            }

            // Closes the group around the question loop.
            composer.end(false);

            // The footer column holds the optional reply button and the dismiss button, spaced 8
            // apart.
            ColumnPolicy footerPolicy = ColumnScopes.measurePolicy(new PaddingBox(8.0F, true, new ErrorUtils2((byte) 3)),
                    horizontalAlignment, composer, 54);
            int footerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope footerLocals = composer.currentLocals();
            Modifier footerModifier = ModifierUtils.materialize(composer, modifierCompanion);
            ComposeRuntimeHolder.companion.getClass();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            OffsetUtils.set(startShape, composer, footerPolicy);
            OffsetUtils.set(bottomShape, composer, footerLocals);
            ViewStates.applyKeyHash(footerKeyHash, composer, endShape, composer);
            OffsetUtils.set(topShape, composer, footerModifier);

            // The reply body is built from config, the selected map and the comment map; a null
            // result disables the reply button.
            AnswerRequest messageBody = ApiErrors.buildMessageParts(config, (Map) this.selected.getValue(),
                    (Map) this.scrollState.getValue());

            // A full-screen panel with no comment entries shows no reply button; any other case
            // goes on to check for command requests.
            if (this.fullScreen && ((Map) this.scrollState.getValue()).isEmpty()) {
                composer.startReplaceGroup(-1104431994);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1104765461);

                // Command secret requests are answered by their own controls
                commandCheck: {
                    // Any command request among the questions suppresses the reply button, leaving
                    // an empty group with its own key.
                    for (Object item : questions) {
                        if (((ChatRequest) item).commandRequest != null) {
                            composer.startReplaceGroup(-1104449850);
                            composer.end(false);
                            break commandCheck;
                        }
                    }
                    composer.startReplaceGroup(-1104700671);

                    // Besides the other captured values, the reply callback is rebuilt when
                    // messageBody changes.
                    boolean messageChanged = composer.changedFlag(this.readOnly) | composer.changedInstance(this.scope)
                            | composer.changed(this.loading) | composer.changedInstance(this.content)
                            | composer.changed(this.answers) | composer.changed(messageBody);
                    Object rememberedMessage = composer.rememberedValue();
                    if (messageChanged || rememberedMessage == ComposerDefaults.EMPTY) {
                        rememberedMessage = new AnswerItemRequest2(
                                messageBody, this.readOnly, this.scope, this.expanded,
                                this.content, this.loading, this.answers, (byte) 1);
                        composer.updateRememberedValue(rememberedMessage);
                    }
                    ComposeAction onReply = (ComposeAction) rememberedMessage;

                    boolean canReply = !this.readOnly && messageBody != null;

                    // The reply button's content is remembered under a fixed key and reads the
                    // loading holder.
                    Function3 replyContent = LazyUtils.rememberLambda(948896630,
                            new TextHolderContent(this.loading, (byte) 5), composer);

                    Coroutines.filledButton(onReply, null, canReply, null, null, null, null, null, replyContent, composer,
                            805306368, 506);

                    composer.end(false);
                }
                composer.end(false);
            }

            // The dismiss callback is the same class built from config with tag 2, instead of from
            // a request body.
            boolean dismissChanged = composer.changedFlag(this.readOnly) | composer.changedInstance(this.scope)
                    | composer.changed(this.loading) | composer.changedInstance(this.content)
                    | composer.changed(this.answers) | composer.changed(config);
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedDismiss == ComposerDefaults.EMPTY) {
                AnswerItemRequest2 dismissRequest = new AnswerItemRequest2(
                        config, this.readOnly, this.scope, this.expanded,
                        this.content, this.loading, this.answers, (byte) 2);
                composer.updateRememberedValue(dismissRequest);
                rememberedDismiss = dismissRequest;
            }
            // The dismiss button is shown in every branch of the footer and is enabled unless
            // readOnly.
            Coroutines.textButton((ComposeAction) rememberedDismiss, null, !this.readOnly, null, null, null,
                    QuestionLambdas.secondaryButtonContent, composer, 805306368, 506);

            // The first call closes the footer column and the second closes the outer column. They
            // must balance the startNode calls above.
            composer.end(true);
            composer.end(true);
        } else {
            // When skipped, the composer jumps past this group and keeps the nodes from the
            // previous pass.
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
