// A node that keeps one NodeEntry per key, the map made on first use (MultiActionTask case 15).
package unnamed;

public final class EntryOwner {
    public KeyedMap entries;
}
