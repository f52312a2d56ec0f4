/*
 * A composable body that receives the scaffold padding. While the UI state has no skill, it draws
 * a loading pane and returns early. Once a skill exists, it emits a column node with nested flow
 * and scrolling row nodes. The skill state is reread at several points, so the busy flag, file
 * list and name check follow the latest value. Click handlers are cached in the composer's
 * remembered slots and rebuilt only when a captured value changes. The busy flag, unsaved changes,
 * the file limit and the pending new-file name together decide which chips are enabled.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.reflect.KFunction;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarHostState;
import android.content.res.Resources;
import android.text.format.Formatter;

import com.zalsano.app.plus.R;

import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;

/** Renders the skill header, the file chips, the new-file dialog, the change banner and the selected file. */
public final class SkillFileBrowser implements Function3 {
    /**
     * Read through getValue at each use rather than copied once, so later reads within one pass
     * see the current state.
     */
    public final MutableState skillState;
    /**
     * Null means no file is open. In that case no chip is selected, no banner or dialog reads it,
     * and the content area falls back to a loading pane.
     */
    public final OpenFile selectedFile;
    public final Context context;
    public final EditorState editorState;
    public final SkillLimits limits;
    /**
     * When true, the add chip is disabled and each file chip other than the open one is disabled.
     */
    public final boolean hasUnsavedChanges;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final Resources resources;
    public final SkillEditorViewModel viewModel;
    /**
     * Holds the name typed into the new-file dialog. Null keeps the dialog closed. Any non-null
     * value both shows the dialog and disables the add chip.
     */
    public final MutableState newFileName;
    public final String skillName;

    public SkillFileBrowser(MutableState skillState, OpenFile selectedFile, Context context, EditorState editorState, SkillLimits limits, boolean hasUnsavedChanges, CoroutineScope scope, SnackbarHostState snackbarHostState, Resources resources, SkillEditorViewModel viewModel, MutableState newFileName, String skillName) {
        this.skillState = skillState;
        this.selectedFile = selectedFile;
        this.context = context;
        this.editorState = editorState;
        this.limits = limits;
        this.hasUnsavedChanges = hasUnsavedChanges;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.resources = resources;
        this.viewModel = viewModel;
        this.newFileName = newFileName;
        this.skillName = skillName;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues padding = (PaddingValues) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int changed = (Integer) obj3;
        padding.getClass();
        // Bits masked by 6 describe padding. When the caller left them at 0, the composer is asked
        // and 4 (changed) or 2 (unchanged) is ORed in.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // The body is skipped only when the bits under 0x13 equal 18. That means padding is known
        // unchanged (2), bit 16 is set and the force bit 1 is clear.
        boolean shouldRender = composer.shouldExecute(changed & 1, (changed & 0x13) != 18);
        Unit unit = Unit.INSTANCE;
        if (shouldRender) {
            State state = this.skillState;
            SkillDetail skill = ((SkillEditorUiState) state.getValue()).skill;
            // With no skill, the loading pane gets the padding and the padding's change bits. The
            // method returns before any column node is started, so no node end is owed.
            if (skill == null) {
                composer.startReplaceGroup(1483337605);
                Common.loadingPane(padding, composer, changed & 0xe, 0);
                composer.end(false);
                return unit;
            }
            // Each branch of the skill check opens its own replace group with a distinct key, so
            // the composer can tell the two branches apart across passes.
            composer.startReplaceGroup(1483409680);
            composer.end(false);
            // The column fills the available size inside the scaffold padding, with an extra inset
            // of 16 applied by the default-aware padding helper.
            Modifier columnModifier = PaddingKt.paddingDefault(PaddingKt.padding(SizeKt.fillMaxSize, padding), 16.0F, 0.0F, 2);
            // Children stack with 8 between them and are aligned to the start.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedAligned(8.0F, true, new Preconditions((byte) 3)), Alignments.start, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerHelper.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            // Node emission follows a fixed order. First start the reusable node, then create it
            // when inserting or reuse the existing one. Next set the measure policy, composition
            // locals, key hash and modifier, and only then emit children. The matching close is
            // the final end(true).
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor factory = LayoutNode.Constructor;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
            RuntimeSupport.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ComposeUiNodeSetters.setLocalMap;
            RuntimeSupport.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeUiNodeSetters.setKeyHash;
            RuntimeSupport.set(setKeyHash, composer, keyHashValue);
            RuntimeSupport.finishKeyHash(composer);
            NodeSetter setModifier = ComposeUiNodeSetters.setModifier;
            RuntimeSupport.set(setModifier, composer, materialized);
            Common.secondaryText(skill.info.summary.description, null, composer, 0, 2);
            Context context;
            SkillLimits limits;
            // The limits and context locals are assigned inline here and reused by the chips, the
            // banner and the editor further down. Info chips are spaced 6 across and 4 between
            // lines.
            LazyUtils.flowRow(null, new SpacedAligned(6.0F, true, new Preconditions((byte) 3)), new SpacedAligned(4.0F, true, new Preconditions((byte) 3)), null, 0, 0,
                    LazyUtils.rememberComposableLambda(2030353975, new SkillInfoContent(skill, limits = this.limits, context = this.context, (byte) 7), composer), composer, 1573296, 57);
            // The scroll state is remembered, so the chip row keeps its offset across
            // recompositions.
            ScrollState scrollState = ScrollSupport.rememberScrollState(composer);
            Modifier rowModifier = ScrollSupport.horizontalScroll(ModifierCompanion.INSTANCE, scrollState, false);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedAligned(6.0F, true, new Preconditions((byte) 3)), Alignments.centerVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposerHelper.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeSupport.set(setMeasurePolicy, composer, rowPolicy);
            RuntimeSupport.set(setLocalMap, composer, rowLocalMap);
            ToStringHelper.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            RuntimeSupport.set(setModifier, composer, rowMaterialized);
            // All file chips sit in one replace group, so the number of chips can change from pass
            // to pass.
            composer.startReplaceGroup(-1172359365);
            Iterator iterator = ((SkillEditorUiState) state.getValue()).files.iterator();
            boolean hasUnsavedChanges;
            SkillEditorViewModel viewModel;
            Object empty;
            OpenFile selectedFile;
            CoroutineScope scope;
            SnackbarHostState snackbarHostState;
            Resources resources;
            // Captured fields are copied into locals at the top of each pass, before the exit
            // check. They therefore hold their values after the loop, even when the file list is
            // empty.
            while (true) {
                boolean hasNext = iterator.hasNext();
                selectedFile = this.selectedFile;
                hasUnsavedChanges = this.hasUnsavedChanges;
                scope = this.scope;
                snackbarHostState = this.snackbarHostState;
                resources = this.resources;
                viewModel = this.viewModel;
                empty = Composer.Empty;
                if (!hasNext) {
                    break;
                }
                SkillFileEntry entry = (SkillFileEntry) iterator.next();
                // A chip is selected when its path equals the open file's path. With no open file,
                // a null path is compared instead.
                boolean selected = Common.areEqual(selectedFile != null ? selectedFile.path : null, entry.path);
                // With unsaved changes only the open file stays selectable.
                boolean enabled = !((SkillEditorUiState) state.getValue()).busy && (!hasUnsavedChanges || Common.areEqual(selectedFile.path, entry.path));
                // The click handler is rebuilt when any captured value or the entry changes. Using
                // | rather than || makes every changed() call run on each pass, which keeps the
                // composer's slot reads in the same sequence.
                boolean inputsChanged = composer.changedInstance(scope) | composer.changed(snackbarHostState) | composer.changedInstance(context) | composer.changedInstance(resources) | composer.changedInstance(viewModel) | composer.changed(entry);
                Object onClick = composer.rememberedValue();
                Context entryContext;
                // Reusing the remembered handler still sets entryContext, so context keeps its
                // value when it is reassigned at the end of the pass.
                if (!inputsChanged && onClick != empty) {
                    entryContext = context;
                } else {
                    onClick = new SelectFileAction(viewModel, entry, scope, snackbarHostState, entryContext = context, resources, (byte) 9);
                    composer.updateRememberedValue(onClick);
                }
                // The chip's label and icon come from two variants of the same content lambda,
                // both built from the entry.
                ChipKt.filterChip(selected, (Function0) onClick, LazyUtils.rememberComposableLambda(-1651736413, new FileChipContent(entry, (byte) 2), composer), null, enabled,
                        LazyUtils.rememberComposableLambda(-949082624, new FileChipContent(entry, (byte) 3), composer), null, null, null, null, null, null, composer, 196992,
                        16328);
                context = entryContext;
            }
            composer.end(false);
            // When the open file is flagged new, an extra chip for it is drawn after the list. It
            // is always selected and disabled, and its click handler is created only once.
            if (selectedFile != null && selectedFile.isNew) {
                composer.startReplaceGroup(-1982827515);
                Object onClick = composer.rememberedValue();
                if (onClick == empty) {
                    onClick = new EmptyClickAction((byte) 24);
                    composer.updateRememberedValue(onClick);
                }
                ChipKt.filterChip(true, (Function0) onClick, LazyUtils.rememberComposableLambda(1849761738, new OpenFileChipLabel(selectedFile, (byte) 7), composer), null, false, ScrollSupport.newFileIcon, null, null,
                        null, null, null, null, composer, 197046, 16344);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1982607446);
                composer.end(false);
            }
            // This is 1 only when limits are known and the skill already has maxFiles or more
            // files. For example, 10 files with maxFiles 10 gives 1. Null limits leave it at 0.
            int atFileLimit = limits != null && skill.files.size() >= limits.maxFiles ? 1 : 0;
            boolean busy = ((SkillEditorUiState) state.getValue()).busy;
            MutableState newFileName = this.newFileName;
            // Adding is allowed only when the state is not busy, nothing is unsaved, the limit is
            // not reached and no name is pending.
            boolean canAddFile = !busy && !hasUnsavedChanges && atFileLimit == 0 && (String) newFileName.getValue() == null;
            Object onAddClick = composer.rememberedValue();
            if (onAddClick == empty) {
                onAddClick = new NewFileNameAction(newFileName, (byte) 12);
                composer.updateRememberedValue(onAddClick);
            }
            ChipKt.filterChip(false, (Function0) onAddClick, ScrollSupport.addFileLabel, null, canAddFile, ScrollSupport.addFileIcon, null, null, null, null, null, null, composer, 197046, 16328);
            // end(true) closes the scrolling chip row node.
            composer.end(true);
            String value = (String) newFileName.getValue();
            if (value == null) {
                composer.startReplaceGroup(8245523);
                composer.end(false);
            } else {
                composer.startReplaceGroup(8245524);
                // The name is checked against the current state on every pass, so the dialog's
                // result follows each edit.
                FileNameCheck check = ((SkillEditorUiState) state.getValue()).checkFileName(value);
                Object onChange = composer.rememberedValue();
                MutableState nameState;
                if (onChange == empty) {
                    // The change handler captures only the state object, so it is built once and
                    // then reused.
                    onChange = new StateLambda(nameState = newFileName, (byte) 20);
                    composer.updateRememberedValue(onChange);
                } else {
                    nameState = newFileName;
                }
                Function1 onNameChange = (Function1) onChange;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object onCreate = composer.rememberedValue();
                // The create handler is rebuilt whenever the view model instance changes.
                if (viewModelChanged || onCreate == empty) {
                    onCreate = new CreateFileAction(viewModel, nameState, (byte) 8);
                    composer.updateRememberedValue(onCreate);
                }
                Function1 onCreateFile = (Function1) onCreate;
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new NewFileNameAction(nameState, (byte) 13);
                    composer.updateRememberedValue(onDismiss);
                }
                Dialogs.newFileDialog(check, onNameChange, onCreateFile, (Function0) onDismiss, composer, 3120);
                composer.end(false);
            }
            // The banner appears only when an open file reports a non-null external change.
            if ((selectedFile != null ? selectedFile.externalChange : null) == null) {
                composer.startReplaceGroup(8447953);
                composer.end(false);
            } else {
                composer.startReplaceGroup(8447954);
                String message = StringResources.stringResource(R.string.skill_file_changed, composer);
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object takeNewer = composer.rememberedValue();
                if (viewModelChanged || takeNewer == empty) {
                    // A bound reference to takeNewer on the view model, remembered until the
                    // instance changes.
                    takeNewer = new SkillEditorReference(0, viewModel, SkillEditorViewModel.class, "takeNewer", "takeNewer()V", 0, (byte) 9);
                    composer.updateRememberedValue(takeNewer);
                }
                Function0 onTakeNewer = (Function0) (KFunction) takeNewer;
                boolean inputsChanged = composer.changedInstance(scope) | composer.changed(snackbarHostState) | composer.changedInstance(context) | composer.changedInstance(resources) | composer.changedInstance(viewModel);
                String skillName = this.skillName;
                // The resolve handler is rebuilt if any captured value or the skill name changes.
                boolean resolveChanged = inputsChanged | composer.changed(skillName);
                Object onResolve = composer.rememberedValue();
                if (resolveChanged || onResolve == empty) {
                    Context bannerContext;
                    onResolve = new ConflictResolveAction(viewModel, skillName, scope, snackbarHostState, bannerContext = context, resources, (byte) 0);
                    context = bannerContext;
                    composer.updateRememberedValue(onResolve);
                }
                Common.actionBanner(message, null, onTakeNewer, (Function0) onResolve, composer, 0, 2);
                composer.end(false);
            }
            // The content area shows a loading pane with no open file. A file whose text is null
            // gets a size message. Otherwise the code editor is shown.
            if (selectedFile == null) {
                composer.startReplaceGroup(1524300421);
                Common.loadingPane(null, composer, 0, 1);
                composer.end(false);
            } else if (selectedFile.text == null) {
                composer.startReplaceGroup(1524302109);
                Object[] formatArgs = new Object[1];
                (formatArgs[0] = Formatter.formatShortFileSize(context, selectedFile.size)).getClass();
                Common.secondaryText(StringResources.formattedStringResource(R.string.skill_not_text, formatArgs, composer), null, composer, 0, 2);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1524306199);
                int maxLength;
                // Only the file at path SKILL.md receives limits.maxSkillFileLength. Every other
                // file gets 0, and so does SKILL.md while limits are unknown.
                if (Common.areEqual(selectedFile.path, "SKILL.md") && limits != null) {
                    maxLength = limits.maxSkillFileLength;
                } else {
                    maxLength = 0;
                }
                // The editor is read-only while the state is busy.
                boolean editable = !((SkillEditorUiState) state.getValue()).busy;
                // Weight 1 with fill on lets the editor take the column's remaining height after
                // the rows above.
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                Editors.codeEditor(editorState, maxLength, editable, weight, null, true, composer, 196608, 16);
                composer.end(false);
            }
            // end(true) closes the outer column node started before the description.
            composer.end(true);
            return unit;
        }
        // When the skip check fails, the composer jumps to the group end and the previous output
        // is kept.
        composer.skipToGroupEnd();
        return unit;
    }
}
