// The change-list operation Ups (R8 name bd3): the applier goes up ints[0] times.
package unnamed;

public final class bd3 extends dd3 {

    public static final bd3 c = new bd3();

    private bd3() {
        super(1, 0, 0);
    }

    @Override
    public void a(q70 args, fi applier, is4 table, d64 rememberManager, ed3 errors) {
        for (int i = args.getInt(0); i > 0; i--) {
            applier.up();
        }
    }
}
