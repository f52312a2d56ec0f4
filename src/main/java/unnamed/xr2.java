// A matcher of a text pattern (R8 name xr2): made with its context a and kind; tried at positions of a text.
package unnamed;

public abstract class xr2 {

    public final ba0 a;
    public final ka0 kind;

    public xr2(ba0 context, ka0 kind) {
        this.a = context;
        this.kind = kind;
    }

    public abstract boolean canMatchAt(to2 position);

    public abstract boolean isFixedWidth();

    public abstract int minLength(to2 position);

    public abstract pq2 getType();

    public abstract wr2 matchAt(ba0 context, to2 position);
}
