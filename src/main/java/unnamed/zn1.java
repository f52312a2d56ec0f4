// kotlin.jvm.functions.Function14 under its shrunk name.
package unnamed;

public interface zn1 extends ro1, kotlin.jvm.functions.Function14<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
