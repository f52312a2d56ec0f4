// The scroll the bring-into-view node computes its destination against (MultiActionTask case 9).
package unnamed;

public interface ScrollContext {
}
