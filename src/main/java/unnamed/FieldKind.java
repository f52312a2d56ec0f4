// The field types that FieldSizeCalculator compares against: GROUP is WireFieldType.GROUP.
package unnamed;

public final class FieldKind {

    public static final GroupFieldKind GROUP = WireFieldType.GROUP;

    private FieldKind() {
    }
}
