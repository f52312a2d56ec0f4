package unnamed;

/** kotlin.jvm.internal.Ref.IntRef (final, its field named element) under another name: a shared mutable int. */
public final class Counter {

    public int value;

    public Counter() {
    }

    public Counter(int value) {
        this.value = value;
    }
}
