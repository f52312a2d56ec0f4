// The change-list operation MoveNode (R8 name oc3): the applier moves ints[2] nodes from ints[0] to ints[1].
package unnamed;

public final class oc3 extends dd3 {

    public static final oc3 c = new oc3();

    private oc3() {
        super(3, 0, 0);
    }

    @Override
    public void a(q70 args, fi applier, is4 table, d64 rememberManager, ed3 errors) {
        applier.move(args.getInt(0), args.getInt(1), args.getInt(2));
    }
}
