/*
 * Composable lambda for a memory-note editor screen, with two variants that share the same
 * captured fields. Variant 0 fills the screen with a surface whose content is a copy of this
 * object with variant 1. Variant 1 lays out a padded column: a top row with back, title, optional
 * delete and save controls, a title field for new notes only, a change dialog while a change is
 * pending, and an editor filling the rest. Callbacks are kept in the composer's remembered slots
 * and rebuilt only when the inputs they capture change.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import android.content.res.Resources;

import com.zalsano.app.plus.R;

public final class MemoryNoteContent implements SuspendFunction2 {
    public final MemoryNote note;
    public final EditorState titleState;
    public final String resolvedName;
    public final EditorState contentState;
    public final int editorCursor;
    public final boolean saving;
    public final Callback onBack;
    public final SuspendFunction onDelete;
    public final SaveHandler onSave;
    public final MutableValue errorState;
    public final Callback onSaved;
    public final boolean canSave;
    public final MutableValue changeState;
    public final Resources resources;
    public final String timePattern;
    /**
     * 0 builds the outer surface; any other value builds the column content.
     */
    public final byte variant;

    public MemoryNoteContent(MemoryNote note, EditorState titleState, String resolvedName, EditorState contentState, int editorCursor, boolean saving, Callback onBack, SuspendFunction onDelete, SaveHandler onSave, MutableValue errorState, Callback onSaved, boolean canSave, MutableValue changeState, Resources resources, String timePattern, byte variant) {
        this.variant = variant;
        this.note = note;
        this.titleState = titleState;
        this.resolvedName = resolvedName;
        this.contentState = contentState;
        this.editorCursor = editorCursor;
        this.saving = saving;
        this.onBack = onBack;
        this.onDelete = onDelete;
        this.onSave = onSave;
        this.errorState = errorState;
        this.onSaved = onSaved;
        this.canSave = canSave;
        this.changeState = changeState;
        this.resources = resources;
        this.timePattern = timePattern;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the two low bits of changed equal 2, the composer may skip this body.
                // skipToGroupEnd then keeps the output from the previous composition.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A new variant-1 instance is created on each run. Wrapping it in
                    // composableLambda with a fixed key lets the composer match it to the same
                    // group across recompositions.
                    Surfaces.surface(SizeModifiers.FILL_MAX_SIZE, null, 0L, 0L, 0.0F, 0.0F, null,
                            SignatureWriter.composableLambda(468160620,
                            new MemoryNoteContent(this.note, this.titleState, this.resolvedName, this.contentState, this.editorCursor, this.saving, this.onBack, this.onDelete, this.onSave, this.errorState,
                            this.onSaved, this.canSave, this.changeState, this.resources, this.timePattern, (byte) 1), composer), composer, 12582918, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // System insets are applied first and then 16 units of padding on every side;
                    // the column spaces its children 12 units apart.
                    Modifier padded = LayoutDefaults.padding(SharedDefs.insetsPadding(SizeModifiers.FILL_MAX_SIZE, SharedDefs.systemInsets), 16.0F);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(12.0F, true, new Preconditions((byte) 3)), CoroutineScopeHolder.startAlignment, composer, 6);
                    int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                    LocalValues columnLocals = composer.currentLocals();
                    Modifier columnModifier = ModifierMaterializer.materialize(composer, padded);
                    NodeFactoryHolder.companion.getClass();
                    // Node emission must follow this order: start the node, create it when
                    // inserting or reuse it otherwise, then set the measure policy, locals,
                    // compound hash and modifier. The column stays open until the final end(true)
                    // of this branch.
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                    OffsetUtils.set(setPolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    OffsetUtils.set(setLocals, composer, columnLocals);
                    Integer hash = columnHash;
                    NodeSetter setHash = NodeSetters.SET_HASH;
                    OffsetUtils.set(setHash, composer, hash);
                    OffsetUtils.finishHash(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    OffsetUtils.set(setModifier, composer, columnModifier);
                    Alignment.Vertical centerAlignment = CoroutineScopeHolder.centerAlignment;
                    // The row centres its children vertically and stays open until the end(true)
                    // after the save button. The title field, dialog and editor therefore go into
                    // the column below the row.
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.START, centerAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                    LocalValues rowLocals = composer.currentLocals();
                    BaseModifier base = BaseModifier.INSTANCE;
                    UiModifier rowModifier = ModifierMaterializer.materialize(composer, base);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    OffsetUtils.set(setPolicy, composer, rowPolicy);
                    OffsetUtils.set(setLocals, composer, rowLocals);
                    CommonHelpers.setCompositeKeyHash(rowHash, composer, setHash, composer);
                    OffsetUtils.set(setModifier, composer, rowModifier);
                    Function2 backContent = ScreenContents.backContent;
                    ListFactory.iconButton(this.onBack, null, false, null, null, backContent, composer, 1572864, 62);
                    MemoryNote note = this.note;
                    String fileName = note.fileName;
                    String title;
                    if (fileName != null) {
                        TextHolder namePattern = NotePatterns.NAME_PATTERN;
                        title = StringUtil.removeSuffix(fileName, ".md");
                    } else {
                        title = null;
                    }
                    // Both branches open a group under their own key, so switching between a new
                    // and an existing note keeps the composer's group structure consistent.
                    if (title == null) {
                        title = CommonHelpers.stringInGroup(composer, -1737601414, R.string.memory_new_note, composer, false);
                    } else {
                        composer.startReplaceGroup(-1737602375);
                        composer.end(false);
                    }
                    TextStyle titleStyle = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).typography.titleStyle;
                    Texts.text(title, new WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0,
                            24960, 110588);
                    boolean saving = this.saving;
                    Object empty = ComposerDefaults.EMPTY;
                    // The delete button exists only for saved notes and is disabled while saving.
                    // The empty branch still opens and closes a group so group positions stay
                    // stable.
                    if (fileName != null) {
                        composer.startReplaceGroup(1969264111);
                        SuspendFunction onDelete = this.onDelete;
                        // The delete callback is rebuilt when onDelete or the note changes, or
                        // when nothing is remembered yet (the EMPTY sentinel). Otherwise the
                        // stored instance is reused.
                        boolean deleteInvalid = composer.changed(onDelete) | composer.changed(note);
                        Object deleteAction = composer.rememberedValue();
                        if (deleteInvalid || deleteAction == empty) {
                            deleteAction = new NoteCallback(onDelete, note, (byte) 12);
                            composer.updateRememberedValue(deleteAction);
                        }
                        ListFactory.iconButton((Callback) deleteAction, null, !saving, null, null, ScreenContents.deleteContent, composer, 1572864, 58);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1969541840);
                        composer.end(false);
                    }
                    // Five changed checks are combined with a non-short-circuit OR, so every input
                    // is recorded with the composer each pass. The save action is rebuilt when any
                    // of resolvedName, onSave, contentState, errorState or onSaved differs.
                    String resolvedName = this.resolvedName;
                    boolean nameChanged = composer.changed(resolvedName);
                    SaveHandler onSave = this.onSave;
                    boolean saveChanged = nameChanged | composer.changed(onSave);
                    EditorState contentState = this.contentState;
                    boolean contentChanged = saveChanged | composer.changed(contentState);
                    MutableValue errorState = this.errorState;
                    boolean errorChanged = contentChanged | composer.changed(errorState);
                    Callback onSaved = this.onSaved;
                    boolean saveInvalid = errorChanged | composer.changed(onSaved);
                    Object saveAction = composer.rememberedValue();
                    MutableValue changeState = this.changeState;
                    if (saveInvalid || saveAction == empty) {
                        saveAction = new SaveNoteAction(resolvedName, onSave, contentState, errorState, onSaved, changeState);
                        composer.updateRememberedValue(saveAction);
                    }
                    Callback saveCallback = (Callback) (FunctionType) saveAction;
                    Function3 saveContent = ScreenContents.saveContent;
                    // The save button's enabled state comes straight from canSave.
                    IconButtons.textButton(saveCallback, null, this.canSave, null, null, null, null, null, saveContent, composer, 805306368, 506);
                    // Closes the top row.
                    composer.end(true);
                    if (fileName == null) {
                        composer.startReplaceGroup(-719183169);
                        EditorState titleState = this.titleState;
                        boolean nameInvalid;
                        // The field is flagged only when the typed title is not blank but no file
                        // name could be resolved. A title "Plan" with a null resolvedName shows
                        // the error; a blank title is never flagged.
                        if (!StringUtil.isBlank(titleState.snapshot().text) && resolvedName == null) {
                            nameInvalid = true;
                        } else {
                            nameInvalid = false;
                        }
                        KeyboardOptions fieldOptions = NodeSetters.DEFAULT;
                        TextFields.textField(titleState, SizeModifiers.fillMaxWidth(base, 1.0F), false, null, null, ScreenContents.labelContent, null,
                                SignatureWriter.composableLambda(-1468209484, new NameHint((byte) 6, resolvedName, nameInvalid), composer), nameInvalid, null, null, null, fieldOptions, null,
                                null, null, null, composer, 1572912, 100663680, 33279932);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-718617140);
                        composer.end(false);
                    }
                    // The dialog is shown whenever changeState holds a change and goes away once
                    // it is null again.
                    NoteChange change = (NoteChange) changeState.getValue();
                    if (change == null) {
                        composer.startReplaceGroup(-718571819);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-718571818);
                        String dialogTitle = ResourceStrings.string(R.string.memory_note_changed, composer);
                        String author = change.author;
                        String changedAt = change.changedAt;
                        String message;
                        // Without a change time the message is the empty string. Otherwise the
                        // time is formatted with timePattern and inserted into a string chosen by
                        // the author: exactly "agent" selects the agent wording, and any other
                        // author, null included, selects the user wording.
                        if (changedAt != null) {
                            String formattedTime = MemoryUi.formatTime(changedAt, this.timePattern);
                            int messageId = MemoryUi.areEqual(author, "agent") ? R.string.memory_by_agent : R.string.memory_by_you;
                            Object[] formatArgs = {formattedTime};
                            message = this.resources.getString(messageId, formatArgs);
                            // Fails fast with NullPointerException if the resource lookup returned
                            // null.
                            message.getClass();
                        } else {
                            message = "";
                        }
                        // Reload is rebuilt on changes to contentState, the change or errorState.
                        // Overwrite is rebuilt on changes to any of the six inputs it forwards to
                        // saving.
                        boolean reloadInvalid = composer.changed(contentState) | composer.changed(change) | composer.changed(errorState);
                        Object reloadAction = composer.rememberedValue();
                        if (reloadInvalid || reloadAction == empty) {
                            reloadAction = new ReloadNoteAction(contentState, change, errorState, changeState, (byte) 6);
                            composer.updateRememberedValue(reloadAction);
                        }
                        Callback onReload = (Callback) reloadAction;
                        boolean overwriteInvalid = composer.changed(errorState) | composer.changed(change) | composer.changed(resolvedName) | composer.changed(onSave) | composer.changed(contentState) | composer.changed(onSaved);
                        Object overwriteAction = composer.rememberedValue();
                        if (overwriteInvalid || overwriteAction == empty) {
                            overwriteAction = new OverwriteNoteAction(change, errorState, changeState, resolvedName, onSave, contentState, onSaved, (byte) 5);
                            composer.updateRememberedValue(overwriteAction);
                        }
                        MemoryUi.changeDialog(dialogTitle, message, onReload, (Callback) overwriteAction, composer, 0, 0);
                        composer.end(false);
                    }
                    // The editor is read-only while saving. A weight of 1 gives it the column
                    // height left over after the row, field and dialog.
                    boolean editable = !saving;
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    NoteEditors.editor(contentState, this.editorCursor, editable, weight, null, true, composer, 196608, 16);
                    // Closes the column opened at the start of this branch.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
