// The context that a DelegateFactory hands to each delegate it creates (R8 name m24).
package unnamed;

public interface m24 {
}
