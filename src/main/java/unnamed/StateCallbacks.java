/*
 * Callbacks for applying an observed value, cancelling, and delivering a result.
 */
package unnamed;

public interface StateCallbacks {
	public abstract Handle apply(RememberObserver observer, Object value);
	
	public abstract void onCancel();
	
	public abstract void onResult(Object value);
}
