/*
 * Fills a lazy list from the current ProjectListState each time invoke runs with a LazyListScope.
 * The list starts with a "projects" header item. Each project then gets a "project-<id>" item; a
 * project whose id is in the selection set also gets up to five matching entry rows and a
 * "project-<id>-more" row. A "dialogs" header and one row per dialog follow. Row contents are
 * built from the holders, navigator and callbacks passed to the constructor, and invoke returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ProjectListContent implements ValueFunction {

    public final RequestStateStore scope;

    public final NavigationController navigator;

    public final ValueFunction projectRow;

    public final ValueFunction header;

    public final StateHolder dialogState;

    public final StateHolder state;

    public final StateHolder selection;

    public final AgentApiClient listState;

    public final ValueFunction footer;

    public final ValueFunction emptyState;

    public final ValueFunction moreRow;

    public ProjectListContent(RequestStateStore scope, NavigationController navigator, ValueFunction projectRow, ValueFunction header, StateHolder dialogState, StateHolder state, StateHolder selection, AgentApiClient listState, ValueFunction footer, ValueFunction emptyState, ValueFunction moreRow) {
        this.scope = scope;
        this.navigator = navigator;
        this.projectRow = projectRow;
        this.header = header;
        this.dialogState = dialogState;
        this.state = state;
        this.selection = selection;
        this.listState = listState;
        this.footer = footer;
        this.emptyState = emptyState;
        this.moreRow = moreRow;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyColumn = (androidx.compose.foundation.lazy.LazyListScope) obj;
        SectionHeaderContent dialogHeader = new SectionHeaderContent(this.dialogState, (byte) 1);
        LazyListBuilder.addItem(lazyColumn, "projects", new KeyedLambda(1810014144, true, dialogHeader));
        // The loop walks the projects list read here, but the state is read again for each
        // project, and that later copy feeds the item content and the entry filtering.
        Iterator iterator = ((ProjectListState) this.state.getValue()).projects.iterator();
        while (iterator.hasNext()) {
            ProjectDto project = (ProjectDto) iterator.next();
            ProjectListState state = (ProjectListState) this.state.getValue();
            // A project counts as expanded when its id is in the selection set. Only then are its
            // entry rows and the more row emitted below.
            boolean expanded = ((Set) this.selection.getValue()).contains(project.id);
            ToggleCallback toggleAction = new ToggleCallback(project, this.selection, (byte) 27);
            EntryRow headerBody = new EntryRow(this.listState, this.navigator, this.header, this.footer, this.emptyState, this.state);
            KeyedLambda headerLambda = new KeyedLambda(-1414714815, true, headerBody);
            SkillRowContent skillRow = new SkillRowContent(this.scope, project, this.moreRow, this.footer, this.emptyState, (byte) 2);
            KeyedLambda skillRowLambda = new KeyedLambda(403792991, true, skillRow);
            String str = project.id;
            // Lazy list keys must be unique, so two projects with the same id would clash. The
            // more row appends "-more" so that it stays distinct from the project row.
            String projectItemKey = Strings.concat("project-", str);
            ProjectItemContent itemContent = new ProjectItemContent(expanded, state, project, this.navigator, this.projectRow, toggleAction, skillRowLambda);
            LazyListBuilder.addItem(lazyColumn, projectItemKey, new KeyedLambda(1295396319, true, itemContent));
            if (expanded) {
                // At most the first five entries filtered for this project's id are kept. For
                // example, eight matching entries yield five rows, followed by the more row.
                List items = CollectionUtils.take(EntryFilters.forProject(state.entries.values(), str), 5);
                ProjectEntryKey key = new ProjectEntryKey(project, (byte) 0);
                // The count, the key factory, the content type and the row content all read this
                // same items list, so index i refers to the same entry in each of them.
                int size = items.size();
                ItemKeyFactory keyFactory = new ItemKeyFactory(key, items, (byte) 8);
                ItemContentType type = new ItemContentType(items, (byte) 4);
                EntryItemsContent itemContent2 = new EntryItemsContent(items, headerLambda, (byte) 1);
                KeyedLambda lambdaBody = new KeyedLambda(802480018, true, itemContent2);
                // Adds one row per entry. For each index, the key and the content type are
                // computed from the items list.
                lazyColumn.items(size, keyFactory, type, lambdaBody);
                String moreProjectItemKey = Strings.concat("project-", str, "-more");
                DetailSectionRenderer detailSectionRenderer = new DetailSectionRenderer(this.scope, project, this.projectRow, (byte) 3);
                KeyedLambda moreRowLambda = new KeyedLambda(-204998058, true, detailSectionRenderer);
                // The more row has an explicit key and a null content type.
                lazyColumn.item(moreProjectItemKey, null, moreRowLambda);
            }
        }
        // The dialogs section follows all projects and their expanded rows. Its header is a shared
        // lambda and is not built per call.
        LazyListBuilder.addItem(lazyColumn, "dialogs", ProjectListLambdas.dialogsHeader);
        // The dialogs list is read from the current state. Each dialog gets one row, keyed through
        // the KeySelector passed to the key factory.
        List list = ((ProjectListState) this.state.getValue()).dialogs;
        KeySelector dialogKey = new KeySelector((byte) 12);
        int size = list.size();
        ItemKeyFactory key2 = new ItemKeyFactory(dialogKey, list, (byte) 7);
        ItemContentType type2 = new ItemContentType(list, (byte) 3);
        DialogItemsContent dialogItemContent = new DialogItemsContent(list, this.listState, this.navigator, this.header, this.footer, this.emptyState, this.state);
        KeyedLambda dialogItemBody = new KeyedLambda(802480018, true, dialogItemContent);
        lazyColumn.items(size, key2, type2, dialogItemBody);
        return UnitValue.INSTANCE;
    }
}
