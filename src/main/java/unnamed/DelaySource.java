// The owner whose suspending delay body a DelayContinuation frame re-enters.
package unnamed;

public interface DelaySource {

    Object delay(long time, Object value, Object continuation);
}
