// A remembered value's holder in the slots: appending one tells the remember manager.
package unnamed;

public class f64 {

    public final Object wrapped;

    public f64(Object wrapped) {
        this.wrapped = wrapped;
    }
}
