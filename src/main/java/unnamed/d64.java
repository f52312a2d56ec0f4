// The remember manager (Cursor) under R8's name d64: e is the current provider scope, i the provider cache, j the saved scopes.
package unnamed;

import java.util.ArrayList;

public abstract class d64 implements Cursor {

    public Object e;
    public y03 i;
    public ArrayList j;

    /** Tells the manager of a remembered value appended to the slots. */
    public abstract void j(f64 holder);
}
