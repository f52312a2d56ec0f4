// Merged no-argument blocks: 3 the disabled send button's click and 7 a request's completion (nothing to do),
// 6 a tool card's expanded state (starts collapsed), 11 the visibility animation's isEnabled (always).
package unnamed;

public final class ro0 implements un1 {

    public final byte kind;

    public ro0(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object b() {
        switch (kind) {
            case 6:
                return StateHolder.of(Boolean.FALSE);
            case 11:
                return Boolean.TRUE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
