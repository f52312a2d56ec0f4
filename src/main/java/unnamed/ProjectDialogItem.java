/*
 * A lazy-list item lambda that takes the lf4 at the given index and resolves it against the
 * repository state's extras or messages maps. It then renders a row through dl2.a. An item whose f
 * is "project" becomes an nf4 carrying the project name, "dialog" becomes an mf4 carrying the
 * dialog title and item.b, and anything else becomes of4.a. A non-null key gives the row a
 * remembered click handler built from confirmAction for projects or cancelAction for dialogs.
 * Every composer group opened with c0 is closed with q(false) along each branch.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import java.util.List;
import java.util.Map;

public final class ProjectDialogItem implements lo1 {
    public final List items;

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        ip1 composer = (ip1) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags;
        // Mask 6 covers the scope argument's change bits. When the caller has not already set
        // them, composer.f(scope) picks 4 (changed) or 2 (unchanged).
        if ((changed & 6) == 0) {
            flags = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Mask 48 does the same for the index: 32 if composer.d reports it changed, 16 if not.
        if ((changed & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        // 147 is 128|16|2|1, so the second argument is false only when both arguments are marked
        // unchanged, bit 128 is set and bit 1 is clear. For example, flags 18 gives 18 & 147 = 18,
        // which is not 146, so the body is requested. When composer.T declines, composer.W skips
        // the row.
        if (composer.T(flags & 1, (flags & 147) != 146)) {
            // List.get throws for an index outside items.
            lf4 item = (lf4) this.items.get(index);
            composer.c0(-1521238514);
            yy4 stateHolder = this.state;
            // Both maps come from the same state value. A missing key leaves the name or title
            // null instead of failing.
            Map projects = ((RepositoryState) stateHolder.getValue()).getExtras();
            Map dialogs = ((RepositoryState) stateHolder.getValue()).getMessages();
            item.getClass();
            String type = item.f;
            boolean isProject = Equality.t(type, "project");
            of4 none = of4.a;
            ComposeAction onClick = null;
            Object target;
            if (isProject) {
                String projectKey = item.e;
                ProjectDto project;
                String projectName;
                // projectName stays null when the item has no key or extras has no entry for it.
                if (projectKey != null && (project = (ProjectDto) projects.get(projectKey)) != null) {
                    projectName = project.name;
                } else {
                    projectName = null;
                }
                target = new nf4(projectKey, projectName);
            } else if (Equality.t(type, "dialog")) {
                String dialogKey = item.a;
                DialogDto dialog;
                String dialogTitle;
                // An empty dialog name is handled like a missing one. The title is null unless the
                // key, the dialog and a non-empty name are all present.
                if (dialogKey == null || (dialog = (DialogDto) dialogs.get(dialogKey)) == null || (dialogTitle = dialog.name) == null || dialogTitle.length() == 0) {
                    dialogTitle = null;
                }
                Timestamp details = item.b;
                target = new mf4(dialogKey, dialogTitle, details);
            } else {
                target = none;
            }
            boolean targetsProject = target instanceof nf4;
            Object empty = wc0.a;
            String projectId = this.projectId;
            // The outer c0 opens a group for the branch and the inner c0 opens one for the null or
            // non-null key. That is why two q(false) calls follow.
            if (targetsProject) {
                composer.c0(-1521103882);
                String key = ((nf4) target).a;
                if (key == null) {
                    composer.c0(-1521103883);
                } else {
                    composer.c0(-1521103882);
                    fo1 action = this.confirmAction;
                    boolean changedInputs = composer.f(action) | composer.f(key);
                    Object remembered = composer.O();
                    // bg4 is rebuilt only when the action or the key changed, or when the slot
                    // still holds wc0.a. Otherwise the stored instance is reused. The project
                    // branch tags it 0 and the dialog branch tags it 1.
                    if (changedInputs || remembered == empty) {
                        remembered = new bg4(action, key, (byte) 0);
                        composer.l0(remembered);
                    }
                    onClick = (ComposeAction) remembered;
                }
                composer.q(false);
                composer.q(false);
            } else if (target instanceof mf4) {
                composer.c0(-1521007689);
                String key = ((mf4) target).a;
                if (key == null) {
                    composer.c0(-1521007690);
                } else {
                    composer.c0(-1521007689);
                    fo1 action = this.cancelAction;
                    boolean changedInputs = composer.f(action) | composer.f(key);
                    Object remembered = composer.O();
                    if (changedInputs || remembered == empty) {
                        remembered = new bg4(action, key, (byte) 1);
                        composer.l0(remembered);
                    }
                    onClick = (ComposeAction) remembered;
                }
                composer.q(false);
                composer.q(false);
            } else if (target.equals(none)) {
                composer.c0(-1520934220);
                composer.q(false);
            } else {
                composer.c0(-880354119);
                composer.q(false);
                Preconditions.l();
                return null;
            }
            ux2 modifier = sx2.h;
            // Without a handler the row keeps the base sx2.h modifier and is not clickable.
            if (onClick != null) {
                modifier = f8.P(modifier, false, null, null, onClick, 15);
            }
            // The three aq2.q0 lambdas fill the row's slots: one built from the item, one from the
            // target, item and projectId, and one wiring the item to onSelect.
            dl2.a(aq2.q0(-596284345, new o7(item, (byte) 4), composer), modifier, aq2.q0(1414233994, new hu2(target, item, projectId, (byte) 1), composer), ListRowContents.SPEC_I_ALT, aq2.q0(1322923788, new bx3(item, this.onSelect, (byte) 1), composer), null, composer, 224262, 452);
            composer.q(false);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }

    public ProjectDialogItem(List items, f13 state, fo1 confirmAction, fo1 cancelAction, String projectId, f13 onSelect) {
        this.items = items;
        this.state = state;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        this.projectId = projectId;
        this.onSelect = onSelect;
    }

    public final String projectId;
    /**
     * Read twice per composition, once for the project map and once for the dialog map.
     */
    public final f13 state;
    public final f13 onSelect;
    public final fo1 confirmAction;
    public final fo1 cancelAction;
}
