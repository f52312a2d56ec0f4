// kotlin.jvm.internal.FunctionBase under its shrunk name: a function that reports its own arity (c is getArity).
package unnamed;

public interface to1 extends ro1 {

    int c();
}
