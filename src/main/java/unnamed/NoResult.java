package unnamed;

import kotlin.Unit;

/** kotlin.Unit's singleton under another holder name: VALUE is Unit.INSTANCE. */
public final class NoResult {
    public static final Unit VALUE = Unit.INSTANCE;

    private NoResult() {
    }
}
