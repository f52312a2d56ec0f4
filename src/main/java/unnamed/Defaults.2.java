package unnamed;

public abstract class Defaults {
    /**
     * MAIN is assigned once, during class initialization.
     */
    public static final MainScheduler MAIN;

    static {
        // Reading the holder first forces its class initialization.
        Scheduler scheduler = SchedulerHolder.instance;
        MAIN = MainHolder.instance;
    }
}
