// kotlin.jvm.functions.Function18 under its shrunk name.
package unnamed;

public interface do1 extends ro1, kotlin.jvm.functions.Function18<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
