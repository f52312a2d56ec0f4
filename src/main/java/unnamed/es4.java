// The slot table's reader (R8 name es4): c the number of groups, g the current group's end, i the current group; a(index) anchors a group.
package unnamed;

public abstract class es4 {

    public int c;
    public int g;
    public int i;

    public abstract cp1 a(int index);
}
