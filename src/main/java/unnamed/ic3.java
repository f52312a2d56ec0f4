// The change-list operation EnsureGroupStarted (R8 name ic3): the slot writer starts the group at the anchor objects[0].
package unnamed;

public final class ic3 extends dd3 {

    public static final ic3 c = new ic3();

    private ic3() {
        super(0, 1, 0);
    }

    @Override
    public void a(q70 args, fi applier, is4 table, d64 rememberManager, ed3 errors) {
        table.ensureStarted((Position) args.c(0));
    }
}
