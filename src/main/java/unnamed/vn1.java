// kotlin.jvm.functions.Function10 under its shrunk name.
package unnamed;

public interface vn1 extends ro1, kotlin.jvm.functions.Function10<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
