// kotlin.jvm.functions.Function19 under its shrunk name.
package unnamed;

public interface eo1 extends ro1, kotlin.jvm.functions.Function19<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
