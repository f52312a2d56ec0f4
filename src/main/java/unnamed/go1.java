// kotlin.jvm.functions.Function20 under its shrunk name.
package unnamed;

public interface go1 extends ro1, kotlin.jvm.functions.Function20<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
