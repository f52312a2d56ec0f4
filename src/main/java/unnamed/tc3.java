// The change-list operation RemoveNode (R8 name tc3): the applier removes ints[1] nodes at ints[0].
package unnamed;

public final class tc3 extends dd3 {

    public static final tc3 c = new tc3();

    private tc3() {
        super(2, 0, 0);
    }

    @Override
    public void a(q70 args, fi applier, is4 table, d64 rememberManager, ed3 errors) {
        applier.remove(args.getInt(0), args.getInt(1));
    }
}
