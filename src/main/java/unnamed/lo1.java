// kotlin.jvm.functions.Function4 under its shrunk name.
package unnamed;

public interface lo1 extends ro1, kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
