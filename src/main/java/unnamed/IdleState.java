/*
 * Holds one shared IdleState instance that adds no state of its own.
 */
package unnamed;

public final class IdleState extends BaseState {

    public static final IdleState INSTANCE = new IdleState();
}
