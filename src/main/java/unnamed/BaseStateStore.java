package unnamed;

/** The base of a store of states of type S. */
public abstract class BaseStateStore<S extends BaseState> {
}
