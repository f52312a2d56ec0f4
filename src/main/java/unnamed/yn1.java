// kotlin.jvm.functions.Function13 under its shrunk name.
package unnamed;

public interface yn1 extends ro1, kotlin.jvm.functions.Function13<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
