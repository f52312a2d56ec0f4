// The value SwitchFunction kinds 6 and 7 take or hand back from the supplier.
package unnamed;

public interface OutputValue {
}
