package unnamed;

/**
 * Both wrappers are created once, when the class initializes.
 */
public abstract class Defaults {
    public static final Wrapper PRIMARY;
    public static final Wrapper SECONDARY;

    static {
        PRIMARY = new Wrapper(PrimaryDefaultProvider.INSTANCE);
        SECONDARY = new Wrapper(SecondaryDefaultProvider.INSTANCE);
    }

    /** emptyList(): the empty list the feedback forms start from. */
    public static final java.util.List EMPTY_LIST = kotlin.collections.CollectionsKt.emptyList();

    /**
     * MAIN is assigned once, during class initialization.
     */
    public static final kotlinx.coroutines.MainCoroutineDispatcher MAIN;

    static {
        // Reading the holder first forces its class initialization.
        kotlinx.coroutines.CoroutineDispatcher scheduler = SchedulerHolder.instance;
        MAIN = MainHolder.instance;
    }
}
