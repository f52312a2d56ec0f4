package unnamed;

/** The base of the states of a state store (IdleState is one). */
public abstract class BaseState {
}
