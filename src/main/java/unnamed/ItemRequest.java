// A request for one item, by its target's key (MultiActionTask case 8).
package unnamed;

public final class ItemRequest {
    public final Target target;

    public ItemRequest(Target target) {
        this.target = target;
    }

    /** The item asked for, by its key. */
    public static final class Target {
        public final Object key;

        public Target(Object key) {
            this.key = key;
        }
    }
}
