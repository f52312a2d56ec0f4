// A dispatcher's failure to dispatch: wrapped is what the dispatcher threw.
package unnamed;

public final class DispatchException extends Exception {

    public final Throwable wrapped;

    public DispatchException(Throwable wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }
}
