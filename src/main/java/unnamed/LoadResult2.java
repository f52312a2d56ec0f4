// The argument SwitchFunction kind 2 takes (only its type is checked).
package unnamed;

public interface LoadResult2 {
}
