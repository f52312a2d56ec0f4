// An anchor in the slot table: a group's location, kept valid while groups move.
package unnamed;

public class Position {

    public int location;

    public Position(int location) {
        this.location = location;
    }

    public final boolean getValid() {
        return location != Integer.MIN_VALUE;
    }
}
