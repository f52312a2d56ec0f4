// kotlin.jvm.functions.Function9 under its shrunk name.
package unnamed;

public interface qo1 extends ro1, kotlin.jvm.functions.Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
