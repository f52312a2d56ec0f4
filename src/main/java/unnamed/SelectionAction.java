/*
 * Callback that reacts either to a new Selection or to binding a SelectionState. For kind 0 it
 * stores the selection and recomputes state.selectedTexts as the text slice of each selectable
 * that has a subselection, in sorted item order, or an empty list. Any other kind binds the state
 * to this container and returns a SelectionHandle, and fails if the state is already bound to a
 * different container.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * The kind selects the action: 0 updates the selected texts, any other value binds the state to the container.
 */
public final class SelectionAction implements SuspendFunction {
  public final byte kind;
  public final SelectionState state;
  public final SessionOwner container;

  public SelectionAction(SelectionState state, SessionOwner container, byte kind) {
    this.kind = kind;
    this.state = state;
    this.container = container;
  }

  @Override
  public final Object invoke(Object value) {
    switch((int) this.kind) {
      case 0:
        Selection newSelection = (Selection)value;
        this.state.selection.setValue(newSelection);
        SelectionManager selectionManager = this.container.manager;
        Object selectedTexts;
        // Texts are built only when the container reports a current selection and the manager
        // holds at least one subselection. Otherwise the shared empty list is published.
        if (this.container.currentSelection() != null && selectionManager.getSubselections().size != 0) {
          ArrayList output = new ArrayList();
          selectedTexts = output;
          ArrayList items = selectionManager.sortedSelectables(this.container.containerCoordinates());
          // texts are collected only if some item has a non-collapsed selection
          boolean anyNotCollapsed = false;
          // Walks from the last item backwards and stops at the first subselection whose start and
          // end offsets differ. If every subselection is collapsed, output stays empty.
          ListIterator iterator = items.listIterator(items.size());
          while (iterator.hasPrevious()) {
            SelectableItem item = (SelectableItem)iterator.previous();
            Selection selection = (Selection)selectionManager.getSubselections().get(item.selectableId);
            if (selection != null && selection.start.offset != selection.end.offset) {
              anyNotCollapsed = true;
              break;
            }
          }

          if (anyNotCollapsed) {
            int size = items.size();
            for(int index = 0; index < size; ++index) {
              SelectableItem item = (SelectableItem)items.get(index);
              Selection selection = (Selection)selectionManager.getSubselections().get(item.selectableId);
              if (selection != null) {
                AnnotatedString text = item.getText();
                // Each selectable with a subselection contributes the slice between that
                // subselection's start and end offsets, added in the sorted order of the items.
                long wrappingRange = TextRangeUtils.textRange(selection.start.offset, selection.end.offset);
                output.add(text.subSequence(TextRange.getStart(wrappingRange), TextRange.getEnd(wrappingRange)));
              }
            }
          }

        } else {
          selectedTexts = Defaults.EMPTY_LIST;
        }

        this.state.selectedTexts.setValue(selectedTexts);
        return Unit.INSTANCE;

      default:
        // A state may be bound to only one container. Binding again to the same container is
        // allowed and returns a new handle.
        SessionOwner bound = this.state.container;
        if (bound != null && bound != this.container) {
          ErrorUtils2.fail("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
          return null;
        } else {
          if (bound != null && bound != this.container) {
            ErrorUtils2.fail("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
            return null;
          } else {
            // Recording the container here makes a later bind from any other container fail.
            this.state.container = this.container;
            return new SelectionHandle(this.state, this.container, (byte) 7);
          }
        }
    }
  }
}
