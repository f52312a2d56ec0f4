// The change-list operation AdvanceSlotsBy (R8 name wb3): the slot writer moves ints[0] groups on.
package unnamed;

public final class wb3 extends dd3 {

    public static final wb3 c = new wb3();

    private wb3() {
        super(1, 0, 0);
    }

    @Override
    public void a(q70 args, fi applier, is4 table, d64 rememberManager, ed3 errors) {
        table.advanceBy(args.getInt(0));
    }
}
