/*
 * A final specialization of BaseStateStore fixed to ScopedState values, adding no members.
 */
package unnamed;

public final class ScopedStateStore extends BaseStateStore<ScopedState> {
}
