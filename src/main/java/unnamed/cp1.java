// Position (a slot-table anchor) under R8's name cp1.
package unnamed;

public class cp1 extends Position {

    public cp1(int location) {
        super(location);
    }
}
