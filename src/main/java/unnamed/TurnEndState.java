// How a turn ended, as the transcript's end notice reads it: FAILED shows the error, anything else a cancellation.
package unnamed;

public enum TurnEndState {
    CANCELLED,
    FAILED
}
