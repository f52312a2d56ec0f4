// kotlin.jvm.functions.Function15 under its shrunk name.
package unnamed;

public interface ao1 extends ro1, kotlin.jvm.functions.Function15<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
