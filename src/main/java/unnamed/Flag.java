package unnamed;

/** kotlin.jvm.internal.Ref.BooleanRef (final, its field named element) under another name: a shared mutable boolean. */
public final class Flag {

    public boolean value;
}
