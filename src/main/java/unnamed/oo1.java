// kotlin.jvm.functions.Function7 under its shrunk name.
package unnamed;

public interface oo1 extends ro1, kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
}
