// kotlin.jvm.functions.Function5 under its shrunk name.
package unnamed;

public interface mo1 extends ro1, kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
