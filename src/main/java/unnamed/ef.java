// animation-core's AnimationVector (a sealed class, so the app's vectors stand on this one) under R8's names.
package unnamed;

/**
 * A vector of floats an animation moves: a(i) reads component i, b() is the component count, c()
 * makes a new zero vector of the same size, d() resets every component to 0 and e(v, i) writes
 * component i.
 */
public abstract class ef {
    public abstract float a(int index);

    public abstract int b();

    public abstract ef c();

    public abstract void d();

    public abstract void e(float value, int index);
}
