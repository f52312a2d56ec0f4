// kotlin.Lazy under R8's name xf2.
package unnamed;

public interface xf2<T> extends kotlin.Lazy<T> {
}
