package unnamed;

import kotlin.Unit;

/** kotlin.Unit's singleton under another holder name: INSTANCE and instance are Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitValue() {
    }
}
