// A position in a text (R8 name to2): d the text, b the index; g(i) the position at i, f() the one before, a() the value found there, e() the length left.
package unnamed;

public abstract class to2 {

    public CharSequence d;
    public int b;

    public abstract to2 g(int index);

    public abstract to2 f();

    public abstract Object a();

    public abstract int e();
}
