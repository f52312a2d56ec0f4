// kotlin.jvm.functions.Function17 under its shrunk name.
package unnamed;

public interface co1 extends ro1, kotlin.jvm.functions.Function17<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
