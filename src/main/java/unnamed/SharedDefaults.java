package unnamed;

/**
 * Holds one SharedDefaultsState, created when this class is first initialized and shared by all
 * readers.
 */
public abstract class SharedDefaults {
    public static final SharedDefaultsState instance = new SharedDefaultsState();
}
