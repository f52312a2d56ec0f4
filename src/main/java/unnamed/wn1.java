// kotlin.jvm.functions.Function11 under its shrunk name.
package unnamed;

public interface wn1 extends ro1, kotlin.jvm.functions.Function11<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
