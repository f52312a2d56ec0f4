// kotlin.jvm.functions.Function6 under its shrunk name.
package unnamed;

public interface no1 extends ro1, kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
}
