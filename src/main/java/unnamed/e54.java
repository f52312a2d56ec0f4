package unnamed;

/** kotlin.jvm.internal.Ref.ObjectRef under its shrunk name (its element is h): a shared mutable reference. */
public final class e54 {

    public Object h;
}
