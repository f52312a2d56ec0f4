// The change-list operation Downs (R8 name dc3): the applier goes down into each node of objects[0] in turn.
package unnamed;

public final class dc3 extends dd3 {

    public static final dc3 c = new dc3();

    private dc3() {
        super(0, 1, 0);
    }

    @Override
    public void a(q70 args, fi applier, is4 table, d64 rememberManager, ed3 errors) {
        for (Object node : (Object[]) args.c(0)) {
            applier.down(node);
        }
    }
}
