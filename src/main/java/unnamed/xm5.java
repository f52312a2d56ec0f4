package unnamed;

import kotlin.Unit;

/** kotlin.Unit's singleton under a shrunk holder name: xm5.a is Unit.INSTANCE. */
public final class xm5 {
    public static final Unit a = Unit.INSTANCE;

    private xm5() {
    }
}
