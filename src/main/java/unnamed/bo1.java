// kotlin.jvm.functions.Function16 under its shrunk name.
package unnamed;

public interface bo1 extends ro1, kotlin.jvm.functions.Function16<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
