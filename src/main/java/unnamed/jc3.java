// The change-list operation EnsureRootGroupStarted (R8 name jc3): the slot writer starts the root group.
package unnamed;

public final class jc3 extends dd3 {

    public static final jc3 c = new jc3();

    private jc3() {
        super(0, 0, 0);
    }

    @Override
    public void a(q70 args, fi applier, is4 table, d64 rememberManager, ed3 errors) {
        table.ensureStarted(0);
    }
}
