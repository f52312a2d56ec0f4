// An entry not yet written to the EntryStore (MultiActionTask case 17).
package unnamed;

public interface PendingEntry {
}
