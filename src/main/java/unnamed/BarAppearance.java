// The system bars' wanted look: light or dark, and the colours (MultiActionTask case 18).
package unnamed;

public final class BarAppearance {
    public final boolean light;
    public final Object colors;

    public BarAppearance(boolean light, Object colors) {
        this.light = light;
        this.colors = colors;
    }
}
