/*
 * Builds the rows of a lazy list for one of two screens, chosen by the $id byte that each
 * constructor fixes: 0 for a workspace folder view and 1 for a facts-and-notes view. Both
 * constructors fill the same final fields, so navigator, navigator2 and extra hold different types
 * per variant, and invoke casts them back according to $id. invoke receives the LazyListScope,
 * reads the current values of the state holders and adds keyed single items and indexed item runs
 * in display order. It returns Unit and changes none of its own fields.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

/**
 * The cast targets in invoke depend only on $id, so building one variant with arguments meant for
 * the other makes those casts throw ClassCastException.
 */
public final class FactListContent implements SuspendFunction {
    /**
     * Selects the branch in invoke: 0 comes from the first constructor and 1 from the second, and
     * any value other than 0 takes the facts branch.
     */
    public final byte $id;
    public final StateHolder state;
    public final StateHolder pathState;
    public final StateHolder routeState;
    /**
     * Holds ComputerFiles when $id is 0 and FactNavigator otherwise; navigator2 (AgentApiClient or
     * EditorState) and extra (ActionMapper or a note String) are shared the same way.
     */
    public final Object navigator;
    public final Context context;
    public final Object navigator2;
    public final String label;
    public final CoroutineScope scope;
    public final StateHolder draftState;
    public final Object extra;
    public final SnackbarHostState resultSink;
    public final Resources resources;
    public final StateHolder confirmState;

    /**
     * Workspace variant, which sets $id to 0. invoke casts the value of stateHolder to
     * WorkspaceState and the value of stateHolder3 to RouteState.
     */
    public FactListContent(ComputerFiles computerFiles, CoroutineScope coroutineScope, ActionMapper actionMapper, StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, AgentApiClient agentApiClient, SnackbarHostState resultSink, Context context, Resources resources, String str) {
        this.$id = (byte) 0;
        this.state = stateHolder;
        this.pathState = stateHolder2;
        this.routeState = stateHolder3;
        this.navigator = computerFiles;
        this.context = context;
        this.navigator2 = agentApiClient;
        this.label = str;
        this.scope = coroutineScope;
        this.draftState = stateHolder4;
        this.extra = actionMapper;
        this.resultSink = resultSink;
        this.resources = resources;
        this.confirmState = stateHolder5;
    }

    @Override
    public final Object invoke(Object obj) {
        byte id = this.$id;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object navigator2 = this.navigator2;
        Object navigator = this.navigator;
        switch (id) {
            case 0: {
                ComputerFiles computerFiles = (ComputerFiles) navigator;
                AgentApiClient agentApiClient = (AgentApiClient) navigator2;
                ActionMapper actionMapper = (ActionMapper) extra;
                // The argument is the list scope being filled, and rows appear in the order they
                // are added below.
                LazyListScope listItems = (LazyListScope) obj;
                StateHolder state = this.state;
                boolean noCrumbs = ((WorkspaceState) state.getValue()).crumbs().isEmpty();
                StateHolder pathState = this.pathState;
                // The crumbs header is added only when the workspace has at least one crumb.
                if (!noCrumbs) {
                    CrumbsContent crumbsContent = new CrumbsContent(pathState, state, (byte) 0);
                    ListItems.addItem(listItems, "crumbs", new eb0(920738144, true, crumbsContent));
                }
                // Route entries are added as one indexed run after the crumbs, whatever the folder
                // state; keys, rows and the count all come from this same list.
                List list = ((RouteState) this.routeState.getValue()).entries;
                KeyProvider keyProvider = new KeyProvider((byte) 27);
                int size = list.size();
                Item items = new Item(keyProvider, list, (byte) 9);
                IndexFunction indexFunction = new IndexFunction(list, (byte) 5);
                CrumbItem crumbItem = new CrumbItem(list, computerFiles, (byte) 2);
                listItems.items(size, items, indexFunction, new eb0(802480018, true, crumbItem));
                FolderListing componentFolder = ((WorkspaceState) state.getValue()).listing;
                // The sections after the route entries exclude each other. Loading wins only while
                // no listing exists, so a reload over an existing listing keeps showing that
                // listing.
                if (((WorkspaceState) state.getValue()).isLoading && componentFolder == null) {
                    LoadingContent loadingContent = new LoadingContent(state, (byte) 2);
                    ListItems.addItem(listItems, "loading", new eb0(-1290349021, true, loadingContent));
                } else {
                    ResultKind problem = ((WorkspaceState) state.getValue()).error;
                    Context context = this.context;
                    String label = this.label;
                    CoroutineScope scope = this.scope;
                    // The error row likewise shows only while there is no listing, and an error
                    // with a listing present falls through to the listing. When the listing is
                    // null, nothing is loading and no error is set, nothing is added here.
                    if (problem != null && componentFolder == null) {
                        ComposeLambdaContent problemContent = new ComposeLambdaContent(pathState, context, agentApiClient, label, scope, computerFiles, state, this.draftState);
                        ListItems.addItem(listItems, "problem", new eb0(-977717094, true, problemContent));
                    } else if (componentFolder != null) {
                        // An empty item list gets the shared empty-folder placeholder instead of
                        // an item run.
                        if (((WorkspaceState) state.getValue()).items().isEmpty()) {
                            ListItems.addItem(listItems, "empty", EmptyPlaceholders.emptyFolder);
                        } else {
                            ArrayList list2 = ((WorkspaceState) state.getValue()).items();
                            KeyProvider keyProvider2 = new KeyProvider((byte) 28);
                            int size2 = list2.size();
                            // The same list2 instance backs the keys, the content types and the
                            // rows, so their indices line up.
                            Item item = new Item(keyProvider2, list2, (byte) 10);
                            ItemContentTypes contentTypes = new ItemContentTypes(list2, (byte) 1);
                            ListItemContent listItemContent = new ListItemContent(list2, label, pathState, state, scope, computerFiles, actionMapper, this.resultSink, context, this.resources, this.confirmState);
                            listItems.items(size2, item, contentTypes, new eb0(802480018, true, listItemContent));
                            // The truncated footer follows the items only when the listing reports
                            // that it was cut short. An empty listing never shows it, because this
                            // check sits inside the non-empty branch.
                            if (componentFolder.truncated) {
                                TruncatedContent truncatedContent = new TruncatedContent(componentFolder, (byte) 6);
                                ListItems.addItem(listItems, "truncated", new eb0(-592649951, true, truncatedContent));
                            }
                        }
                    }
                }
                return unit;
            }

            // Every $id other than 0 builds the facts screen in this order: intro, facts header,
            // facts, new-fact row, notes header, notes, then an optional clear row.
            default: {
                FactNavigator factNavigator = (FactNavigator) navigator;
                EditorState factActions = (EditorState) navigator2;
                String note = (String) extra;
                LazyListScope listItems = (LazyListScope) obj;
                String label = this.label;
                IntroContent introContent = new IntroContent(label, (byte) 2);
                ListItems.addItem(listItems, "intro", new eb0(-612390107, true, introContent));
                ListItems.addItem(listItems, "facts", Placeholders.factsPlaceholder);
                StateHolder3 stateHolderD = this.state;
                // The no-facts row is added alongside the facts run, which is empty in that case,
                // so the new-fact row still follows it.
                if (((FactListState) stateHolderD.getValue()).facts.isEmpty()) {
                    IntroContent noFactsContent = new IntroContent(label, (byte) 3);
                    ListItems.addItem(listItems, "no-facts", new eb0(1420356970, true, noFactsContent));
                }
                ArrayList arrayList = ((FactListState) stateHolderD.getValue()).facts;
                KeySelector keySelector = new KeySelector((byte) 10);
                int size3 = arrayList.size();
                // Keys, content types and row content all index into the same facts list.
                Item factItem = new Item(keySelector, arrayList, (byte) 13);
                ItemContentTypes factTypes = new ItemContentTypes(arrayList, (byte) 2);
                CoroutineScope scope = this.scope;
                SnackbarHostState resultSink = this.resultSink;
                Context context = this.context;
                StateHolder routeState = this.routeState;
                Resources resources = this.resources;
                SkillRowLambda factRow = new SkillRowLambda(arrayList, scope, resultSink, context, resources, factNavigator, factActions, this.pathState, routeState);
                listItems.items(size3, factItem, factTypes, new eb0(802480018, true, factRow));
                // The new-fact row is always added, even when there are no facts.
                NewFactRow newFactRow = new NewFactRow(factActions, scope, resultSink, context, resources, factNavigator, routeState, (byte) 2);
                ListItems.addItem(listItems, "new-fact", new eb0(-2138267411, true, newFactRow));
                StateHolder draftState = this.draftState;
                // The notes header is a LoadingContent over draftState, not over the main state.
                LoadingContent notesContent = new LoadingContent(draftState, (byte) 4);
                ListItems.addItem(listItems, "notes", new eb0(499591628, true, notesContent));
                if (((FactListState) stateHolderD.getValue()).notes.isEmpty()) {
                    ListItems.addItem(listItems, "no-notes", Placeholders.notesPlaceholder);
                }
                ArrayList notes = ((FactListState) stateHolderD.getValue()).notes;
                KeySelector keySelector1 = new KeySelector((byte) 11);
                int size4 = notes.size();
                Item noteItems = new Item(keySelector1, notes, (byte) 14);
                ItemContentTypes noteTypes = new ItemContentTypes(notes, (byte) 3);
                // Note rows also receive the draft holder and the note string that the second
                // constructor stored in extra.
                NoteRow noteRow = new NoteRow(notes, scope, resultSink, context, resources, factNavigator, draftState, note);
                listItems.items(size4, noteItems, noteTypes, new eb0(802480018, true, noteRow));
                FactListState state = (FactListState) stateHolderD.getValue();
                // The clear row shows while the memory holds something or any change is still
                // pending, and is hidden when it is empty with nothing pending.
                if (!state.empty || !state.pending.isEmpty()) {
                    ClearButton clearButton = new ClearButton(label, this.confirmState, (byte) 6);
                    ListItems.addItem(listItems, "clear", new eb0(1416521202, true, clearButton));
                }
                return unit;
            }
        }
    }

    /**
     * Facts variant, which sets $id to 1. invoke casts the value of stateHolder to FactListState,
     * and str2 becomes extra, the note string handed to each note row.
     */
    public FactListContent(CoroutineScope coroutineScope, StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, FactNavigator factNavigator, SnackbarHostState resultSink, EditorState factActions, Context context, Resources resources, String str, String str2) {
        this.$id = (byte) 1;
        this.label = str;
        this.state = stateHolder;
        this.scope = coroutineScope;
        this.resultSink = resultSink;
        this.context = context;
        this.resources = resources;
        this.navigator = factNavigator;
        this.navigator2 = factActions;
        this.pathState = stateHolder2;
        this.routeState = stateHolder3;
        this.draftState = stateHolder4;
        this.extra = str2;
        this.confirmState = stateHolder5;
    }
}
