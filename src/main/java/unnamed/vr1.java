// A condition on a position and a match (R8 name vr1): i(position, match) gives a Boolean.
package unnamed;

public interface vr1 {

    Object i(Object position, Object match);
}
