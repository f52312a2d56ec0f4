// Supplies a text toolbar's actions (the action model or the text classifier's items) when the menu is built.
package unnamed;

public interface ActionsSupplier {
    Object get();
}
