// The divider line's sizes: its thickness and the space above and below it (dp).
package unnamed;

public final class SpacingDefaults {
    public static final float lineThickness = 1.0F;
    public static final float verticalInset = 8.0F;

    private SpacingDefaults() {
    }
}
