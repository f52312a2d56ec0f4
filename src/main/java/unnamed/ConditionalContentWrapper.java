/*
 * Composable lambda that captures a theme, a timestamp, an enabled flag, a style and a shape. When
 * invoked it either emits content through v20.a, with the other four values wrapped in a zb under
 * a fixed key via aq2.q0, or calls W to skip.
 */
package unnamed;

public final class ConditionalContentWrapper implements jo1 {
    public final mu5 theme;
    public final long timestamp;
    public final boolean enabled;
    public final ux2 style;
    public final aa3 shape;

    public ConditionalContentWrapper(mu5 theme, long timestamp, boolean enabled, ux2 style, aa3 shape) {
        this.theme = theme;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.style = style;
        this.shape = shape;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        ip1 composer = (ip1) composerObject;
        int intValue = (Integer) changedObject;
        // T gets bit 0 of the changed mask and whether the low two bits differ from 2. For
        // example, changed 2 gives T(0, false), and a false result takes the W branch.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            v20.a(qd0.o.a(this.theme), aq2.q0(1260045569, new zb(this.timestamp, this.enabled, this.style, this.shape), composer), composer, 48);
        } else {
            composer.W();
        }
        return xm5.a;
    }
}
