// The owner that a DelegateFactory creates its delegate for (R8 name pd3).
package unnamed;

public interface pd3 {
}
