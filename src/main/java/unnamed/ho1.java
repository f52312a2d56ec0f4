// kotlin.jvm.functions.Function21 under its shrunk name.
package unnamed;

public interface ho1 extends ro1, kotlin.jvm.functions.Function21<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
