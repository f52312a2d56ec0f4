// One node's entry for a key, kept in its KeyedMap; active while the key is in use (MultiActionTask case 15).
package unnamed;

public final class NodeEntry {
    public final Object node;
    public final NodeKey key;
    public boolean active = true;

    public NodeEntry(Object node, NodeKey key) {
        this.node = node;
        this.key = key;
    }
}
