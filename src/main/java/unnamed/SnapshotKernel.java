// The snapshot system's shared lock and its observer merging.
package unnamed;

public final class SnapshotKernel {

    public static final Object lock = new Object();

    private SnapshotKernel() {
    }

    /** Both observers in one (the first, then the second); either alone when the other is null or they are the same. */
    public static ValueCallback mergeObservers(ValueCallback observer, ValueCallback parent, boolean mergeReadObserver) {
        if (!mergeReadObserver) {
            parent = null;
        }
        if (observer == null || observer == parent) {
            return parent;
        }
        if (parent == null) {
            return observer;
        }
        ValueCallback first = observer;
        ValueCallback second = parent;
        return value -> {
            first.invoke(value);
            second.invoke(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
