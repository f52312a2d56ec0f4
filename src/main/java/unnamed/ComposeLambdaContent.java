/*
 * Renders one of five Compose bodies, chosen by the byte caseId that each constructor fixes: a
 * file list with the opened file's contents (0), an item menu (1), a folder picker (2), an error
 * panel for a failed files load (3) and a secrets list (4). Each constructor stores its captures
 * in the shared Object fields, and invoke casts them back to the types its branch expects. Every
 * branch first uses the changed bits to decide whether to recompose, then emits nodes and rows.
 * Click callbacks are remembered in composer slots and rebuilt only when a value they are keyed on
 * changes.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarHostState;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.Formatter;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.zalsano.app.plus.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable body shared by several screens; {@code caseId} selects which body runs,
 * and each constructor fills the captured values for one of them.
 */
public final class ComposeLambdaContent implements ItemModifier {

    /**
     * Set to 0 through 4 by the constructors; 4 is handled by the default branch of invoke. It
     * decides how each Object field below is cast, so a field's meaning depends on it.
     */
    public final byte caseId;
    public final Object context;
    public final Object scope;
    /**
     * Passed into click actions and used as a remember key. In case 3 it is read only by the
     * unpaid branch.
     */
    public final String id;
    public final Object provider;
    public final Object extra;
    public final Object onAction;
    /**
     * In case 0 it holds the loaded SkillDetail, and null means not loaded yet. In the other cases
     * it is only handed to the actions and content that are built.
     */
    public final StateHolder fileState;
    /**
     * Read as OpenFile in case 0, WorkspaceState in case 3 and Settings2DtoState in case 4. Cases
     * 1 and 2 only pass it to StateAction.
     */
    public final StateHolder selectionState;

    /**
     * Case 4, run by the default branch of invoke. Parameters are not in field order: scope and
     * context feed the retry action, provider and extra are the open and delete functions, and
     * onAction is the dialog state given to the list content.
     */
    public ComposeLambdaContent(CoroutineScope scope, ComposeContext context, StateHolder fileState, SuspendFunction provider,
            SuspendFunction extra, String id, StateHolder selectionState, StateHolder onAction) {
        this.caseId = 4;
        this.scope = scope;
        this.context = context;
        this.fileState = fileState;
        this.provider = provider;
        this.extra = extra;
        this.id = id;
        this.selectionState = selectionState;
        this.onAction = onAction;
    }

    /**
     * Called with the receiver, the composer and the changed-bit int. The receiver is a
     * PaddingValues in cases 0 and 4 and is ignored elsewhere. Fields and shared constants are
     * copied to locals first. Each branch returns Unit, except the unmapped-error path in case 3,
     * which ends in return null after throwNoWhenBranch.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        byte caseId = this.caseId;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        StateHolder selection = this.selectionState;
        // The sentinel rememberedValue gives for a slot that has nothing stored yet. Comparing
        // against it is how each callback gets created on first composition.
        Object empty = RememberDefaults.EMPTY;
        Unit unit = UnitValue.INSTANCE;
        Object actionValue = this.onAction;
        Object extraValue = this.extra;
        Object providerValue = this.provider;
        Object contextValue = this.context;
        Object scopeValue = this.scope;
        boolean enabled = true;
        switch (caseId) {
            case 0: {
                int changedMask = 4;
                Context androidContext = (Context) contextValue;
                CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                SnackbarHostState actions = (SnackbarHostState) providerValue;
                Resources resources = (Resources) extraValue;
                FileRepository repository = (FileRepository) actionValue;
                PaddingValues padding = (PaddingValues) receiver;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) flags;
                // Bits 1–2 carry padding's change state. When the caller left them 0, they are
                // filled here: 2 if composer.changed reports padding unchanged, 4 if it changed.
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(padding) ? 2 : changedMask;
                }
                // Passes false, letting the composer skip, only when the masked bits equal 18: bit
                // 0 clear, padding unchanged (2) and bit 4 set. Example: changed = 0x12 gives 0x12
                // & 0x13 = 18, so it may skip; changed = 0x14 gives 0x10, so it recomposes.
                if (composer.shouldRecompose(changed & 1, (changed & 0x13) != 18)) {
                    StateHolder fileState = this.fileState;
                    SkillDetail value = (SkillDetail) fileState.getValue();
                    // The column, row and file panel below are built only once the detail is
                    // loaded. A null value falls through to the loading view at the end of this
                    // case.
                    if (value != null) {
                        // Emits an empty group under its own key; the null path emits a different
                        // group in this position further down.
                        composer.startReplaceableGroup(-1647713300);
                        composer.endGroup(false);
                        androidx.compose.ui.Modifier columnModifier = Modifiers.paddedSymmetric(
                                Modifiers.paddedBy(ModifierFactory.FILL_SIZE, padding), 16.0F, 0.0F, 2);
                        ColumnPolicy columnPolicy = ColumnLayouts.rememberPolicy(
                                new ShapeSpec(8.0F, true, new Preconditions((byte) 3)), Alignments.COLUMN_ALIGN, composer, 6);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalScope localScope = composer.currentLocalScope();
                        ModifierChain composedModifier = ModifierComposer.composeWith(composer, columnModifier);
                        // Emits the column's layout node. It is created while inserting on first
                        // composition and reused otherwise. Then the measure policy, local scope,
                        // key hash and modifier are written to it. The node stays open until the
                        // endGroup(true) that ends this branch.
                        composer.startNode();
                        boolean inserting = composer.getInserting();
                        NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                        if (inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                        Updater.set(setPolicy, composer, columnPolicy);
                        NodeSetter setLocalScope = NodeSetters.SET_LOCAL_SCOPE;
                        Updater.set(setLocalScope, composer, localScope);
                        Integer integer = hashCode;
                        NodeSetter setCompositionId = NodeSetters.SET_COMPOSITION_ID;
                        Updater.set(setCompositionId, composer, integer);
                        Updater.endUpdate(composer);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        Updater.set(setModifier, composer, composedModifier);
                        // First child of the column: the read-only notice shown above the file
                        // row.
                        Equality.showText(QuestionComposables.getStringResource(R.string.builtin_read_only, composer), null,
                                composer, 0, 2);
                        // The row has its own remembered scroll state; it passes false where the
                        // text view below passes true.
                        androidx.compose.ui.Modifier rowModifier = ScrollModifiers.scrollable(emptyModifier,
                                ScrollModifiers.rememberScrollState(composer), false);
                        RowPolicy rowPolicy = RowLayouts.rememberPolicy(
                                new ShapeSpec(6.0F, true, new Preconditions((byte) 3)), Alignments.ROW_ALIGN, composer, 6);
                        int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalScope rowLocalScope = composer.currentLocalScope();
                        ModifierChain composedRowModifier = ModifierComposer.composeWith(composer, rowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, rowPolicy);
                        Updater.set(setLocalScope, composer, rowLocalScope);
                        // Writes the row's compound key hash through a helper, the step the column
                        // does directly with setCompositionId.
                        ComposeUtils.applyCompositeKey(rowHash, composer, setCompositionId, composer);
                        Updater.set(setModifier, composer, composedRowModifier);
                        // Wraps the loop. Remembered values inside are taken by position in sorted
                        // order, not keyed by file.
                        composer.startReplaceableGroup(775114136);
                        List entries = value.files;
                        FileListSpec listSpec = FileListDefaults.SPEC;
                        SelectorLambda selector = new SelectorLambda((byte) 22);
                        // Rows follow the order sortedWith returns, so each position's remembered
                        // click action belongs to whatever file sorts there. The changed(file) key
                        // below rebuilds it when a different file moves into that position.
                        Iterator iterator = ListUtils.sortedWith(entries, new ComparatorAdapter(selector, (byte) 2)).iterator();
                        StateHolder openedState;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // Assigned before the hasNext check so it is set even when the list is
                            // empty, which the code after the loop relies on.
                            openedState = this.selectionState;
                            if (!hasNext) {
                                break;
                            }
                            SkillFileEntry file = (SkillFileEntry) iterator.next();
                            OpenFile opened = (OpenFile) openedState.getValue();
                            // A row is selected when the opened file's path equals this file's
                            // path. With nothing opened, null is compared against each path.
                            boolean selected = Equality.equal(opened != null ? opened.path : null, file.path);
                            // Uses | rather than || so every changed call runs on each
                            // composition. Each call records its argument for the next comparison,
                            // so skipping one would leave its stored value out of date.
                            boolean changedCaptures = composer.changedInstance(coroutineScope) | composer.changed(actions)
                                    | composer.changedInstance(androidContext) | composer.changedInstance(resources)
                                    | composer.changedInstance(repository);
                            String id = this.id;
                            boolean changedAll = changedCaptures | composer.changed(id) | composer.changed(file);
                            Object onClick = composer.rememberedValue();
                            // Rebuilt on first composition or when any capture or the file
                            // changed. Otherwise the stored action is reused, so the row's
                            // callback keeps the same identity across recompositions.
                            if (changedAll || onClick == empty) {
                                onClick = new FileClickAction(file, coroutineScope, fileState, openedState, actions,
                                        androidContext, resources, repository, id);
                                composer.updateRememberedValue(onClick);
                            }
                            // Each row gets two remembered label lambdas built from the same file,
                            // variants 0 and 1.
                            FileRows.showRow(selected, (Callback) onClick,
                                    ComposableLambdas.rememberLambda(-300456187, new FileRowLabel(file, (byte) 0), composer),
                                    null, false,
                                    ComposableLambdas.rememberLambda(6974792, new FileRowLabel(file, (byte) 1), composer),
                                    null, null, null, null, null, null, composer, 196992, 16344);
                        }
                        // Closes the loop group; the following endGroup(true) closes the row node.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        // Three outcomes, each in its own group: nothing opened shows loading; an
                        // opened file whose text is null shows a not-text message with its size;
                        // otherwise the text is shown.
                        OpenFile opened = (OpenFile) openedState.getValue();
                        if (opened == null) {
                            composer.startReplaceableGroup(-1530701867);
                            Equality.showLoading(null, composer, 0, 1);
                            composer.endGroup(false);
                        } else if (opened.text == null) {
                            composer.startReplaceableGroup(-1530700177);
                            Object[] formatArgs = new Object[1];
                            // Turns the byte count into a short readable size for the context's
                            // locale before it fills the builtin_not_text format.
                            formatArgs[0] = Formatter.formatShortFileSize(androidContext, opened.size);
                            Equality.showText(QuestionComposables.getFormattedStringResource(R.string.builtin_not_text,
                                    formatArgs, composer), null, composer, 0, 2);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-1530694723);
                            // Weight 1 with fill true gives the text the column's remaining space;
                            // it scrolls on its own remembered state, separate from the row's.
                            SelectableText.show(new LayoutWeightElement(1.0F, true).then(ScrollModifiers.scrollable(emptyModifier,
                                            ScrollModifiers.rememberScrollState(composer), true)),
                                    ComposableLambdas.rememberLambda(1209237104, new FileTextContent(opened, (byte) 6), composer),
                                    composer, 48, 0);
                            composer.endGroup(false);
                        }
                        // Closes the column node opened at the start of this branch.
                        composer.endGroup(true);
                        return unit;
                    }
                    composer.startReplaceableGroup(-1647785375);
                    // changed & 0xe keeps bits 1–3, the padding bits, for the loading view whose
                    // first argument is padding.
                    Equality.showLoading(padding, composer, changed & 0xe, 0);
                    composer.endGroup(false);
                } else {
                    // Neither forced nor changed: the whole group is skipped and the previous
                    // output stays.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Item menu: rename, move to, export and delete, in that order.
            case 1: {
                AccountRepository sheet = (AccountRepository) contextValue;
                AgentApiClient client = (AgentApiClient) scopeValue;
                SuspendFunction onExport = (SuspendFunction) providerValue;
                String name = (String) extraValue;
                DialogDto dialog = (DialogDto) actionValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) flags;
                // There is no receiver bit to fill here; only bit 0 and bit 4 matter. Example:
                // changed = 16 gives 16 & 0x11 = 16, so it may skip; changed = 17 has bit 0 set
                // and recomposes.
                if (composer.shouldRecompose(changed & 1, (changed & 0x11) != 16)) {
                    Object onRename = composer.rememberedValue();
                    StateHolder fileState = this.fileState;
                    // Rename, move and delete have no keys, so the StateAction stored first is
                    // kept even if fileState or selection later change. The variants 2, 3 and 4
                    // tell the three actions apart.
                    if (onRename == empty) {
                        onRename = new StateAction(fileState, selection, (byte) 2);
                        composer.updateRememberedValue(onRename);
                    }
                    MenuItems.show(R.string.dialog_rename, "pencil", false, (Callback) onRename, composer, 3120, 4);
                    Object onMove = composer.rememberedValue();
                    if (onMove == empty) {
                        onMove = new StateAction(fileState, selection, (byte) 3);
                        composer.updateRememberedValue(onMove);
                    }
                    MenuItems.show(R.string.project_move_to, "folder-input", false, (Callback) onMove, composer, 3120, 4);
                    boolean changedCaptures = composer.changedInstance(sheet) | composer.changedInstance(client);
                    String id = this.id;
                    // The export action is keyed on all six of its captures and is rebuilt when
                    // any of them changes.
                    boolean changedAll = changedCaptures | composer.changed(id) | composer.changed(onExport)
                            | composer.changed(name) | composer.changed(dialog);
                    Object onExportClick = composer.rememberedValue();
                    if (changedAll || onExportClick == empty) {
                        onExportClick = new ExportAction(sheet, client, id, onExport, name, dialog, fileState, (byte) 1);
                        composer.updateRememberedValue(onExportClick);
                    }
                    MenuItems.show(R.string.export_dialog, "download", false, (Callback) onExportClick, composer, 48, 4);
                    Object onDelete = composer.rememberedValue();
                    if (onDelete == empty) {
                        onDelete = new StateAction(fileState, selection, (byte) 4);
                        composer.updateRememberedValue(onDelete);
                    }
                    // Delete is the only item passed true as the third argument.
                    MenuItems.show(R.string.dialog_delete, "trash", true, (Callback) onDelete, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Folder picker: a header row showing the title, one row per folder, then an optional
            // clear row.
            case 2: {
                SuspendFunction onSelect = (SuspendFunction) contextValue;
                List folders = (List) scopeValue;
                Map labels = (Map) providerValue;
                ReasonSource reasonSource = (ReasonSource) extraValue;
                String title = (String) actionValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) flags;
                if (composer.shouldRecompose(changed & 1, (changed & 0x11) != 16)) {
                    eb0 header = ComposableLambdas.rememberLambda(-395350177, new TextLambda(title, (byte) 5),
                            composer);
                    String id = this.id;
                    boolean changedCaptures = composer.changed(id) | composer.changed(onSelect);
                    Object onHeaderClick = composer.rememberedValue();
                    StateHolder fileState = this.fileState;
                    // The header action carries no folder and is rebuilt when id or onSelect
                    // changes.
                    if (changedCaptures || onHeaderClick == empty) {
                        onHeaderClick = new FolderAction(id, onSelect, fileState);
                        composer.updateRememberedValue(onHeaderClick);
                    }
                    Equality.showListItem(header, (Callback) onHeaderClick, null, null,
                            ComposableLambdas.rememberLambda(1667680867, new TextLambda(id, (byte) 6), composer), false,
                            null, null, composer, 24582, 492);
                    composer.startReplaceableGroup(1548533280);
                    // Slots are positional inside this group. changed(folder) makes a row rebuild
                    // its action when another folder lands at its index.
                    for (FolderEntry folder : (List<FolderEntry>) folders) {
                        // Looks up the label by folder id; a folder missing from the map gets
                        // null, which is passed to FolderLabel as is.
                        String label = (String) labels.get(folder.id);
                        eb0 folderTitle = ComposableLambdas.rememberLambda(1427818305,
                                new ItemLambda(folder, (byte) 13), composer);
                        boolean changedFolder = composer.changed(id) | composer.changed(folder) | composer.changed(onSelect);
                        Object onFolderClick = composer.rememberedValue();
                        if (changedFolder || onFolderClick == empty) {
                            FolderAction action = new FolderAction(id, folder, onSelect, fileState, (byte) 1);
                            composer.updateRememberedValue(action);
                            onFolderClick = action;
                        }
                        Equality.showListItem(folderTitle, (Callback) onFolderClick, null, null,
                                ComposableLambdas.rememberLambda(1718562117, new FolderLabel(label, id, folder, (byte) 6),
                                        composer), false, null, null, composer, 24582, 492);
                    }
                    composer.endGroup(false);
                    // The clear row appears only with a reason source and at least one label. The
                    // else branch emits an empty group under another key, so each outcome has its
                    // own group.
                    if (reasonSource != null && !labels.isEmpty()) {
                        composer.startReplaceableGroup(760993042);
                        Dividers.horizontal(0.0F, 0, 7, 0L, composer, null);
                        eb0 clearLabel = MenuSingletons.CLEAR_ITEM;
                        Object onClear = composer.rememberedValue();
                        if (onClear == empty) {
                            onClear = new StateAction(fileState, selection, (byte) 5);
                            composer.updateRememberedValue(onClear);
                        }
                        Equality.showListItem(clearLabel, (Callback) onClear, null, null, null, false, null, null, composer,
                                54, 508);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(761424531);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Context androidContext = (Context) contextValue;
                AgentApiClient client = (AgentApiClient) providerValue;
                CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                ComputerFiles files = (ComputerFiles) extraValue;
                ReadableState computerState = (StateHolder) actionValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) flags;
                // Same skip rule as case 1: only bit 0 and bit 4 of changed are checked.
                if (composer.shouldRecompose(changed & 1, (changed & 0x11) != 16)) {
                    androidx.compose.ui.Modifier columnModifier = Modifiers.paddedWith(ModifierFactory.fillWidth(emptyModifier, 1.0F),
                            0.0F, 32.0F, 0.0F, 0.0F, 13);
                    ColumnPolicy columnPolicy = ColumnLayouts.rememberPolicy(
                            new ShapeSpec(8.0F, true, new Preconditions((byte) 3)), Alignments.COLUMN_ALIGN, composer, 6);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalScope localScope = composer.currentLocalScope();
                    ModifierChain composedModifier = ModifierComposer.composeWith(composer, columnModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                    Updater.set(NodeSetters.SET_LOCAL_SCOPE, composer, localScope);
                    Integer integer = hashCode;
                    Updater.set(NodeSetters.SET_COMPOSITION_ID, composer, integer);
                    Updater.endUpdate(composer);
                    Updater.set(NodeSetters.SET_MODIFIER, composer, composedModifier);
                    // Maps the error through the generated switch map, and no error becomes -1.
                    // Index 1 shows the missing-files view, 2 the unpaid view and 3 the blocked or
                    // wiping message. Indices 4, 5 and -1 reach the generic failure block.
                    ResultKind reason = ((WorkspaceState) selection.getValue()).error;
                    int reasonIndex;
                    if (reason == null) {
                        reasonIndex = -1;
                    } else {
                        reasonIndex = StateSwitchMaps.$SwitchMap$unnamed$LoadReason[reason.ordinal()];
                    }
                    StateHolder fileState = this.fileState;
                    // Each special branch closes its group and breaks out of this labeled block,
                    // skipping the generic block. All paths except the throw reach the
                    // endGroup(true) that closes the column. Example: error null gives -1, which
                    // runs the generic block with files_load_failed, since null is not
                    // WAKE_FAILED.
                    content: {
                        if (reasonIndex != -1) {
                            if (reasonIndex == 1) {
                                composer.startReplaceableGroup(-591107607);
                                StyledText.show(QuestionComposables.getStringResource(R.string.files_missing, composer), null,
                                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                        ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.titleStyle,
                                        composer, 0, 0, 131070);
                                // This retry action is keyed only on fileState.
                                boolean changedState = composer.changed(fileState);
                                Object onRetry = composer.rememberedValue();
                                if (changedState || onRetry == empty) {
                                    onRetry = new RetryAction(fileState, (byte) 14);
                                    composer.updateRememberedValue(onRetry);
                                }
                                Buttons.show((Callback) onRetry, null, false, null, null, null, ButtonLabels.MISSING_LABEL,
                                        composer, 805306368, 510);
                                composer.endGroup(false);
                                break content;
                            }
                            if (reasonIndex == 2) {
                                composer.startReplaceableGroup(-590770854);
                                StyledText.show(QuestionComposables.getStringResource(R.string.files_unpaid_title, composer),
                                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                        ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.titleStyle,
                                        composer, 0, 0, 131070);
                                Equality.showText(QuestionComposables.getStringResource(R.string.files_unpaid_text, composer),
                                        null, composer, 0, 2);
                                // A nested group inside the unpaid group; the first of the two
                                // endGroup calls below closes it.
                                composer.startReplaceableGroup(396592933);
                                boolean changedCaptures = composer.changedInstance(androidContext)
                                        | composer.changedInstance(client);
                                String id = this.id;
                                boolean changedAll = changedCaptures | composer.changed(id);
                                Object onPay = composer.rememberedValue();
                                if (changedAll || onPay == empty) {
                                    onPay = new UnpaidAction(androidContext, client, id, (byte) 0);
                                    composer.updateRememberedValue(onPay);
                                }
                                Buttons.show((Callback) onPay, null, false, null, null, null, ButtonLabels.UNPAID_LABEL,
                                        composer, 805306368, 510);
                                composer.endGroup(false);
                                composer.endGroup(false);
                                break content;
                            }
                            if (reasonIndex == 3) {
                                composer.startReplaceableGroup(396604899);
                                // The computer state is read at composition: WIPING selects the
                                // wiping text and any other state the blocked text. No button is
                                // shown.
                                Equality.showText(QuestionComposables.getStringResource(
                                        ((TurnState) computerState.getValue()).getState() == StateEnum.WIPING
                                                ? R.string.computer_about_wiping
                                                : R.string.computer_about_blocked, composer), null, composer, 0, 2);
                                composer.endGroup(false);
                                break content;
                            }
                            // Any index other than -1 and 1–5 closes an empty group and then calls
                            // throwNoWhenBranch.
                            if (reasonIndex != 4 && reasonIndex != 5) {
                                composer.startReplaceableGroup(396572973);
                                composer.endGroup(false);
                                Preconditions.throwNoWhenBranch();
                                return null;
                            }
                        }
                        composer.startReplaceableGroup(-589871048);
                        // Reads the error again to choose between the wake-failed and the general
                        // load-failed text.
                        Equality.showText(QuestionComposables.getStringResource(
                                ((WorkspaceState) selection.getValue()).error == ResultKind.WAKE_FAILED
                                        ? R.string.files_wake_failed
                                        : R.string.files_load_failed, composer), null, composer, 0, 2);
                        // The retry action is keyed on the scope, the files object and fileState.
                        boolean changedCaptures = composer.changedInstance(coroutineScope) | composer.changedInstance(files)
                                | composer.changed(fileState);
                        Object onRetry = composer.rememberedValue();
                        if (changedCaptures || onRetry == empty) {
                            onRetry = new RetryAction(coroutineScope, files, fileState, (byte) 12);
                            composer.updateRememberedValue(onRetry);
                        }
                        Buttons.show((Callback) onRetry, null, false, null, null, null, ButtonLabels.RETRY_LABEL, composer,
                                805306368, 510);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Handles caseId 4, the only value no earlier case matches.
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                ComposeContext composeContext = (ComposeContext) contextValue;
                SuspendFunction onOpen = (SuspendFunction) providerValue;
                SuspendFunction onDelete = (SuspendFunction) extraValue;
                StateHolder dialogState = (StateHolder) actionValue;
                PaddingValues padding = (PaddingValues) receiver;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) flags;
                if ((changed & 6) == 0) {
                    // Same padding bit fill as case 0: 4 when changed, 2 when not.
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                // enabled is always true, so this is the same test as (changed & 0x13) != 18 in
                // case 0.
                if (composer.shouldRecompose(changed & 1, (changed & 0x13) == 18 ? false : enabled)) {
                    List entries = ((Settings2DtoState) selection.getValue()).entries;
                    // With no entries yet, it shows an error with retry when loadFailed is set and
                    // loading otherwise. Each is nested in the outer group and closed by the two
                    // endGroup calls.
                    if (entries == null) {
                        composer.startReplaceableGroup(-475240845);
                        if (((Settings2DtoState) selection.getValue()).loadFailed) {
                            composer.startReplaceableGroup(954501900);
                            String message = QuestionComposables.getStringResource(R.string.secrets_load_failed, composer);
                            boolean changedCaptures = composer.changedInstance(coroutineScope)
                                    | composer.changedInstance(composeContext);
                            Object onRetry = composer.rememberedValue();
                            if (changedCaptures || onRetry == empty) {
                                onRetry = new ScopeAction(coroutineScope, composeContext, (byte) 28);
                                composer.updateRememberedValue(onRetry);
                            }
                            // Moves padding's bits from 1–3 to 4–6 because padding is the second
                            // argument here. Example: changed = 4 becomes 32.
                            Equality.showErrorAction(message, padding, (Callback) onRetry, composer, changed << 3 & 0x70, 0);
                        } else {
                            composer.startReplaceableGroup(954505394);
                            Equality.showLoading(padding, composer, changed & 0xe, 0);
                        }
                        composer.endGroup(false);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-475043840);
                        composer.endGroup(false);
                        // The entries list is keyed with changedInstance, which Compose compares
                        // by identity, so a new list object rebuilds the content even when its
                        // items are equal. The other keys use changed.
                        boolean changedEntries = composer.changedInstance(entries);
                        StateHolder fileState = this.fileState;
                        boolean changedCaptures = changedEntries | composer.changed(fileState) | composer.changed(onOpen)
                                | composer.changed(onDelete);
                        String id = this.id;
                        boolean changedAll = changedCaptures | composer.changed(id);
                        Object content = composer.rememberedValue();
                        if (changedAll || content == empty) {
                            // The whole list is built as one remembered object and handed to
                            // showItems along with padding's change bits.
                            content = new SecretsListContent(entries, fileState, onOpen, onDelete, id, dialogState);
                            composer.updateRememberedValue(content);
                        }
                        Equality.showItems(padding, (SuspendFunction) content, composer, changed & 0xe);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Case 1. context is the account repository, scope the API client, provider the export
     * function, extra the item name and onAction the dialog. All six go into the export action.
     */
    public ComposeLambdaContent(AccountRepository context, AgentApiClient scope, String id, SuspendFunction provider, String extra,
            DialogDto onAction, StateHolder fileState, StateHolder selectionState) {
        this.caseId = 1;
        this.context = context;
        this.scope = scope;
        this.id = id;
        this.provider = provider;
        this.extra = extra;
        this.onAction = onAction;
        this.fileState = fileState;
        this.selectionState = selectionState;
    }

    /**
     * Case 0. context, scope, provider (snackbar host), extra (resources) and onAction (file
     * repository) are captured by each row's click action.
     */
    public ComposeLambdaContent(StateHolder fileState, Context context, CoroutineScope scope, SnackbarHostState provider,
            Resources extra, FileRepository onAction, String id, StateHolder selectionState) {
        this.caseId = 0;
        this.fileState = fileState;
        this.context = context;
        this.scope = scope;
        this.provider = provider;
        this.extra = extra;
        this.onAction = onAction;
        this.id = id;
        this.selectionState = selectionState;
    }

    /**
     * Case 3. provider is the API client used by the unpaid action, extra the files object used by
     * retry, and onAction the state read for the wiping check.
     */
    public ComposeLambdaContent(StateHolder fileState, Context context, AgentApiClient provider, String id,
            CoroutineScope scope, ComputerFiles extra, StateHolder selectionState, StateHolder onAction) {
        this.caseId = 3;
        this.fileState = fileState;
        this.context = context;
        this.provider = provider;
        this.id = id;
        this.scope = scope;
        this.extra = extra;
        this.selectionState = selectionState;
        this.onAction = onAction;
    }

    /**
     * Case 2. context is the selection callback, scope the folder list, provider the label map,
     * extra the reason source and onAction the header title.
     */
    public ComposeLambdaContent(String id, SuspendFunction context, List scope, Map provider, ReasonSource extra,
            String onAction, StateHolder fileState, StateHolder selectionState) {
        this.caseId = 2;
        this.id = id;
        this.context = context;
        this.scope = scope;
        this.provider = provider;
        this.extra = extra;
        this.onAction = onAction;
        this.fileState = fileState;
        this.selectionState = selectionState;
    }
}
