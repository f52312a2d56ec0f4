/*
 * Draws one of two composable bodies, chosen by the variant byte that each constructor fixes: 0
 * lays out the project menu list, and 1 lays out a row with an optional rating dialog and a
 * content row. The fields are typed loosely so both constructors can share them, and invoke casts
 * them back according to variant, so the stored objects must match the constructor that set it. In
 * both bodies, callbacks handed to ListFactory or RatingButton come from composer slots and are
 * rebuilt only when the EMPTY sentinel is found or a compared input reports a change.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;

import com.zalsano.app.plus.R;
import kotlinx.coroutines.CoroutineScope;

public final class ProjectScreenContent implements ItemModifier
{
    /**
     * 0 for the menu constructor, 1 for the row constructor; any value other than 0 takes the
     * default branch.
     */
    public final byte variant;
    public final ComposeAction memoryAction;
    /**
     * The Object fields hold different types per variant; for example, projectName holds a
     * CoroutineScope and projectIcon a Context when variant is 1.
     */
    public final Object skillsAction;
    public final Object projectExporter;
    public final Object projectStore;
    public final Object projectName;
    public final Object projectIcon;
    public final Object projectDescription;
    public final Object projectConfig;
    public final StateHolder renameState;
    public final StateHolder deleteState;

    /**
     * Menu constructor: sets variant 0 and keeps each argument in the field of the same name.
     */
    public ProjectScreenContent(final ComposeAction memoryAction, final ComposeAction skillsAction, final ProjectExporter projectExporter, final AgentApiClient projectStore, final String projectName, final SuspendFunction projectIcon, final String projectDescription, final ProjectDto projectConfig, final StateHolder renameState, final StateHolder deleteState) {
        this.variant = 0;
        this.memoryAction = memoryAction;
        this.skillsAction = skillsAction;
        this.projectExporter = projectExporter;
        this.projectStore = projectStore;
        this.projectName = projectName;
        this.projectIcon = projectIcon;
        this.projectDescription = projectDescription;
        this.projectConfig = projectConfig;
        this.renameState = renameState;
        this.deleteState = deleteState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        int byte1 = this.variant;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker = ComposerSentinel.EMPTY;
        Object projectConfig = this.projectConfig;
        StateHolder deleteState = this.deleteState;
        Object projectIcon = this.projectIcon;
        Object projectDescription = this.projectDescription;
        Object projectName = this.projectName;
        Object projectStore = this.projectStore;
        Object projectExporter = this.projectExporter;
        Object skillsAction = this.skillsAction;
        switch (byte1) {
            case 0: {
                ComposeAction skills = (ComposeAction) skillsAction;
                ProjectExporter exporter = (ProjectExporter) projectExporter;
                AgentApiClient store = (AgentApiClient) projectStore;
                String name = (String) projectName;
                SuspendFunction icon = (SuspendFunction) projectIcon;
                String description = (String) projectDescription;
                ProjectDto config = (ProjectDto) projectConfig;
                ColumnScope scopeValue = (ColumnScope) o;
                Composer composer1 = (Composer) o2;
                int flags = (Integer) o3;

                // Only checks the scope for null; it is not otherwise used.
                scopeValue.getClass();
                // Runs the body unless the flags show nothing to redo: flags 16 gives (16 & 0x11)
                // == 16 and a first argument of 0, while 17 gives 17 and 1. The skipped case jumps
                // to the group end.
                if (composer1.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    ComposeAction memory = this.memoryAction;
                    boolean f = composer1.changed(memory);
                    Object o4 = composer1.nextSlot();
                    StateHolder renameState = this.renameState;
                    // The memory callback is rebuilt when memory changes or the slot is still
                    // empty; renameState is not compared.
                    if (f || o4 == emptyMarker) {
                        o4 = new NavigationAction(memory, renameState, (byte) 0);
                        composer1.updateSlot(o4);
                    }
                    ListFactory.listItem(R.string.project_memory, "brain", false, (ComposeAction) o4, composer1, 48, 4);

                    boolean f1 = composer1.changed(skills);
                    Object o5 = composer1.nextSlot();
                    if (f1 || o5 == emptyMarker) {
                        o5 = new NavigationAction(skills, renameState, (byte) 1);
                        composer1.updateSlot(o5);
                    }
                    ListFactory.listItem(R.string.project_skills, "graduation-cap", false, (ComposeAction) o5, composer1, 48, 4);
                    // The rename and delete callbacks are compared with nothing, so they are built
                    // only when the slot holds EMPTY.
                    Object o6 = composer1.nextSlot();
                    if (o6 == emptyMarker) {
                        o6 = new DialogStateAction(renameState, deleteState, (byte) 0);
                        composer1.updateSlot(o6);
                    }
                    ListFactory.listItem(R.string.project_rename, "pencil", false, (ComposeAction) o6, composer1, 3120, 4);
                    // The non-short-circuit | runs all six checks even after one reports a change;
                    // exporter and store use changedInstance, and the rest use changed.
                    boolean b2 = composer1.changedInstance(exporter) | composer1.changedInstance(store) | composer1.changed(name) | composer1.changed(icon) | composer1.changed(description) | composer1.changed(config);
                    Object o7 = composer1.nextSlot();
                    if (b2 || o7 == emptyMarker) {
                        ExportAction exportAction = new ExportAction(exporter, store, name, icon, description, config, renameState, (byte) 0);
                        composer1.updateSlot(exportAction);
                        o7 = exportAction;
                    }
                    ListFactory.listItem(R.string.export_project, "download", false, (ComposeAction) o7, composer1, 48, 4);
                    Object o8 = composer1.nextSlot();
                    if (o8 == emptyMarker) {
                        o8 = new DialogStateAction(renameState, deleteState, (byte) 1);
                        composer1.updateSlot(o8);
                    }
                    // Delete is the only item passed true as the third argument.
                    ListFactory.listItem(R.string.project_delete, "trash", true, (ComposeAction) o8, composer1, 3504, 0);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The default branch reads the same fields with the row constructor's types:
                // skillsAction is the LoadState, projectExporter the DialogDto and projectStore
                // the RequestStateStore.
                LoadState loadState = (LoadState) skillsAction;
                DialogDto dialogDto = (DialogDto) projectExporter;
                RequestStateStore requestStateStore = (RequestStateStore) projectStore;
                CoroutineScope coroutineScope = (CoroutineScope) projectName;
                Resources resources = (Resources) projectDescription;
                Context context = (Context) projectIcon;
                SnackbarHostState resultSink = (SnackbarHostState) projectConfig;
                RowScope composeScope = (RowScope) o;
                Composer composer2 = (Composer) o2;
                int flags = (Integer) o3;

                composeScope.getClass();
                if (composer2.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    final LoadState loadState_ = loadState;
                    if (loadState_ == LoadState.LOADED) {
                        // Each branch opens exactly one subgroup with its own key, so the
                        // endGroup(false) after the if/else always closes a group, whichever path
                        // ran.
                        composer2.openSubGroup(765170755);
                        // The rating shown is the dialogRating's rating from renameState's
                        // DialogRatingState, or null when there is no dialogRating.
                        final DialogRatingDto a2 = ((DialogRatingState)this.renameState.getValue()).dialogRating;
                        Integer n4;
                        if (a2 != null) {
                            n4 = a2.rating;
                        }
                        else {
                            n4 = null;
                        }
                        Object o4 = composer2.nextSlot();
                        if (o4 == emptyMarker) {
                            // Built only when the slot is EMPTY; it wraps deleteState with byte 6.
                            o4 = new StateAction(deleteState, (byte) 6);
                            composer2.updateSlot(o4);
                        }
                        RatingButton.showRatingDialog(n4, (ComposeAction) o4, composer2, 48);
                    }
                    else {
                        composer2.openSubGroup(-2049449826);
                    }
                    composer2.endGroup(false);
                    // Any load state other than NOT_FOUND shows the row, LOADED included, as long
                    // as dialogDto is non-null.
                    if (loadState_ != LoadState.NOT_FOUND && dialogDto != null) {
                        composer2.openSubGroup(765175093);
                        // The status callback is rebuilt when the coroutine scope, resources or
                        // context instance changes; resultSink is not part of this check.
                        final boolean b4 = composer2.changedInstance(coroutineScope) | composer2.changedInstance(resources) | composer2.changedInstance(context);
                        Object o5 = composer2.nextSlot();
                        if (b4 || o5 == emptyMarker) {
                            o5 = new StatusAction(coroutineScope, resultSink, context, resources);
                            composer2.updateSlot(o5);
                        }
                        final RequestStateStore requestStateStore_ = requestStateStore;
                        SuspendFunction fo = (SuspendFunction) o5;

                        // memoryAction, which the menu variant uses for its first item, is passed
                        // here as the row's action.
                        ListFactory.contentRow(requestStateStore_, dialogDto, this.memoryAction, fo, 0.0f, composer2, 0, 16);
                    }
                    else {
                        composer2.openSubGroup(-2049328802);
                    }
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Row constructor: sets variant 1 and stores its arguments in fields named for the menu
     * variant, e.g. resources in projectDescription and resultSink in projectConfig.
     */
    public ProjectScreenContent(final LoadState loadState, final DialogDto dialogDto, final RequestStateStore requestStateStore, final ComposeAction memoryAction, final CoroutineScope coroutineScope, final Resources resources, final Context context, final StateHolder renameState, final StateHolder deleteState, final SnackbarHostState resultSink) {
        this.variant = 1;
        this.skillsAction = loadState;
        this.projectExporter = dialogDto;
        this.projectStore = requestStateStore;
        this.memoryAction = memoryAction;
        this.projectName = coroutineScope;
        this.projectDescription = resources;
        this.projectIcon = context;
        this.renameState = renameState;
        this.deleteState = deleteState;
        this.projectConfig = resultSink;
    }
}
