// A float read on demand (a top bar's scrolled offset).
package unnamed;

public interface FloatSupplier {

    float getValue();
}
