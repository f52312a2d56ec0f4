// The switch map javac makes for a switch over ResultKind (the files screen's failure): ordinal -> case index.
package unnamed;

public final class StateSwitchMaps {

    private StateSwitchMaps() {
    }

    /** MISSING 1, UNPAID 2, UNAVAILABLE 3, WAKE_FAILED 4, FAILED 5. */
    public static final int[] $SwitchMap$unnamed$LoadReason = new int[ResultKind.values().length];

    static {
        $SwitchMap$unnamed$LoadReason[ResultKind.MISSING.ordinal()] = 1;
        $SwitchMap$unnamed$LoadReason[ResultKind.UNPAID.ordinal()] = 2;
        $SwitchMap$unnamed$LoadReason[ResultKind.UNAVAILABLE.ordinal()] = 3;
        $SwitchMap$unnamed$LoadReason[ResultKind.WAKE_FAILED.ordinal()] = 4;
        $SwitchMap$unnamed$LoadReason[ResultKind.FAILED.ordinal()] = 5;
    }
}
