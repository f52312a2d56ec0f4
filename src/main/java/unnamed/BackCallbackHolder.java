// Keeps the back callback registered for its owner, so that it can be unregistered later.
package unnamed;

public interface BackCallbackHolder {

    void setCallback(BackInvokedCallbackWrapper callback);
}
