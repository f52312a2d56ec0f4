// kotlin.Function (the marker of every function type) under its shrunk name, as the arity check tests it.
package unnamed;

public interface ro1 extends kotlin.Function<Object> {
}
