// A home list row's click: hands the row's key to the open action (kind 0 a project key, 1 a dialog key).
package unnamed;

public final class bg4 implements ComposeAction {

    public final fo1 action;
    public final String key;
    public final byte kind;

    public bg4(fo1 action, String key, byte kind) {
        this.action = action;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both kinds open the same way; kind only tells which key the row carries.
        action.invoke(key);
        return kotlin.Unit.INSTANCE;
    }
}
