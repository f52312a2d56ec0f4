// kotlin.jvm.functions.Function8 under its shrunk name.
package unnamed;

public interface po1 extends ro1, kotlin.jvm.functions.Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
