// The base of a vector path segment (ui-graphics' PathNode, which Java can't extend), with its kind.
package unnamed;

public abstract class ii3 {
    /** 2: a cubic curve segment (the kind RelativeCurveTo passes). */
    public final int kind;

    protected ii3(int kind) {
        this.kind = kind;
    }

    public final boolean isCurve() {
        return kind == 2;
    }
}
