/*
 * Node kind that creates a session from a bitmap factory, an input and constraints.
 */
package unnamed;

public interface SessionFactory extends ModifierNodeKind {
   SessionResult createSession(SizedBitmapFactory factory, SessionInput input, long constraints);
}
