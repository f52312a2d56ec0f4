package unnamed;

/** A state that ScopedStateStore holds. */
public abstract class ScopedState extends BaseState {
}
