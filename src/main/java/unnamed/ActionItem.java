// A text toolbar action: its title and what it does when clicked (given the toolbar's session, to close it).
package unnamed;

public final class ActionItem extends TextActionItem {
    public final String title;
    public final Model model;

    public ActionItem(Object id, String title, Model model) {
        super(id);
        this.title = title;
        this.model = model;
    }

    /** The click of an action; the toolbar is its session (a ChannelCloseable, closed to dismiss it). */
    public interface Model {
        void perform(Object toolbar);
    }
}
