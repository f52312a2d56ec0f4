// The delegate that a DelegateFactory creates (R8 name df1).
package unnamed;

public interface df1 {
}
