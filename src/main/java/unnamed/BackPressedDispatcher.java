// The back dispatcher that keeps the platform back callback PlatformCompat registers.
package unnamed;

public interface BackPressedDispatcher {

    void setInvokedCallback(BackInvokedCallbackWrapper callback);
}
