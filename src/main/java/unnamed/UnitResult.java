package unnamed;

import kotlin.Unit;

/** kotlin.Unit's singleton under another holder name: INSTANCE is Unit.INSTANCE. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
