package unnamed;

/**
 * Ordinal lookup table used by switches over {@link MappedKind}.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$MappedKind;

    static {
        // Entries default to 0, the default case. Only index 2 maps to case 1.
        int[] mapping = new int[MappedKind.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MappedKind = mapping;
    }
}
