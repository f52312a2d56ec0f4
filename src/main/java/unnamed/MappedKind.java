// The kinds that EnumSwitchMap's table maps by ordinal (only the third takes its own case).
package unnamed;

public enum MappedKind {
    FIRST,
    SECOND,
    THIRD
}
