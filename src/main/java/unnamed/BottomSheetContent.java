/*
 * Emits one column layout node for a bottom sheet body, given a composer and change flags. The
 * node's modifier stacks full width, padding taken from the insets that content returns, a
 * peek-height element and a sheet-state element. An optional header becomes a drag handle, whose
 * click action and semantics are objects cached in the composer and rebuilt only when their inputs
 * change. footer is then called inside the same node. When the composer reports nothing to do,
 * skipGroup keeps the previous output.
 */
package unnamed;

import com.zalsano.app.plus.R;
import androidx.compose.material3.SheetState;

public final class BottomSheetContent implements Lambda2 {
    public final Lambda2 content;
    public final float peekHeight;
    public final ComposableContent footer;
    public final boolean dismissible;
    public final SheetState sheetState;
    public final ComposableContent header;
    public final ComposeAction onDismiss;
    public final TaskScope scope;

    public BottomSheetContent(Lambda2 content, float peekHeight, SheetState sheetState, ComposableContent header, ComposeAction onDismiss, TaskScope scope, boolean dismissible, ComposableContent footer) {
        this.content = content;
        this.peekHeight = peekHeight;
        this.sheetState = sheetState;
        this.header = header;
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.dismissible = dismissible;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        int n = (Integer) p1;
        // The second argument is false only when the low two bits of n equal 2. For example, n = 2
        // gives false, while n = 0, 1 or 3 give true. When shouldRun returns false, the else
        // branch skips the whole group.
        if (composer.shouldRun(n & 1, (n & 3) != 2)) {
            BaseModifier fill = BaseModifier.INSTANCE;
            UiModifier widthModifier = SizeModifiers.fillWidth(fill, 1.0F);
            Integer zero = 0;
            // content is called with (composer, 0) and must return an InsetsSpec, which becomes
            // padding. The peek-height element is chained after that padding.
            UiModifier peekModifier = Modifiers.then(InsetsModifiers.padding(widthModifier, (InsetsSpec) this.content.invoke(composer, zero)),
                    new PeekHeightElement(peekHeight));
            int handleSize = DragHandles.DEFAULT_SIZE;
            SheetState sheetState;
            UiModifier sheetModifier = Modifiers.then(peekModifier, new SheetStateElement(sheetState = this.sheetState, (byte) 2));
            // The column policy stacks children from the top and aligns them to the start edge.
            ColumnPolicy policy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            dj3 locals = composer.localValues();
            UiModifier materialized = ModifierMaterializer.materialize(composer, sheetModifier);
            UiNodes.COMPANION.getClass();
            // beginNode opens the node that endGroup(true) closes at the end. The first pass
            // creates the node and later passes reuse it, and in both cases the setters below
            // write the current policy, locals, hash and modifier.
            composer.beginNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CREATE);
            } else {
                composer.reuseNode();
            }
            Updaters.set(NodeSetters.SET_POLICY, composer, policy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            Updaters.set(NodeSetters.SET_HASH, composer, hashValue);
            Updaters.commitHash(composer);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            ComposableContent header = this.header;
            // A null header still opens and closes an empty group under its own key, so the two
            // cases use distinct groups.
            if (header != null) {
                composer.beginGroup(-444181086);
                String collapseLabel = Updaters.stringOf(R.string.m3c_bottom_sheet_collapse_description, composer);
                String dismissLabel = Updaters.stringOf(R.string.m3c_bottom_sheet_dismiss_description, composer);
                String expandLabel = Updaters.stringOf(R.string.m3c_bottom_sheet_expand_description, composer);
                boolean f = composer.isChanged(sheetState);
                ComposeAction onDismiss = this.onDismiss;
                boolean changed = f | composer.isChanged(onDismiss);
                TaskScope scope = this.scope;
                boolean changedWithScope = changed | composer.isInstanceChanged(scope);
                Object dismissAction = composer.getRemembered();
                Object empty = Slots.EMPTY;
                // The dismiss action is rebuilt when sheetState, onDismiss or scope changed, or
                // when the slot is still empty on the first pass. Otherwise the cached instance is
                // reused.
                if (changedWithScope || dismissAction == empty) {
                    dismissAction = new SheetDismissAction(sheetState, onDismiss, scope);
                    composer.setRemembered(dismissAction);
                }
                UiModifier clickModifier = Clickables.onClick(fill, false, null, null, (ComposeAction) dismissAction, 15);
                boolean dismissible = this.dismissible;
                // The checks are joined with the non-short-circuit |, so all seven isChanged calls
                // run on every pass, even after one has returned true.
                boolean semanticsChanged = composer.isBooleanChanged(dismissible) | composer.isChanged(sheetState) | composer.isChanged(dismissLabel)
                        | composer.isChanged(onDismiss) | composer.isChanged(expandLabel) | composer.isInstanceChanged(scope)
                        | composer.isChanged(collapseLabel);
                Object semantics = composer.getRemembered();
                if (semanticsChanged || semantics == empty) {
                    SheetSemantics sheetSemantics = new SheetSemantics(dismissible, sheetState, dismissLabel, expandLabel, collapseLabel, onDismiss, scope);
                    composer.setRemembered(sheetSemantics);
                    semantics = sheetSemantics;
                }
                // The drag handle gets the clickable modifier merged with the cached semantics
                // lambda, and renders header inside it.
                DragHandles.Handle(SemanticsModifiers.withSemantics(clickModifier, true, (Lambda1) semantics), header, composer, 0);
                composer.endGroup(false);
            } else {
                composer.beginGroup(-441815104);
                composer.endGroup(false);
            }
            Integer six = 6;
            // footer runs with the column scope as receiver and is emitted after the optional
            // handle, inside the same node.
            this.footer.invoke(ColumnScopes.INSTANCE, composer, six);
            // Closes the node opened by beginNode.
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        return NoResult.VALUE;
    }
}
