package unnamed;

/** kotlin.jvm.internal.Ref.ObjectRef (its field named element) under another name: a shared mutable reference. */
public final class ObjectHolder {

    public Object value;
}
