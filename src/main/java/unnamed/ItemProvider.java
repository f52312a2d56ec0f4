// The lazy list's items as its measure reads them (MultiActionTask case 14).
package unnamed;

public interface ItemProvider {
}
