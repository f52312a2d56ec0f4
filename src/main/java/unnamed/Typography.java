// material3's Typography (a final class) as the callers read it: its fifteen text styles as fields.
package unnamed;

import androidx.compose.ui.text.TextStyle;

/**
 * The styles are public final fields, so Java callers write typography.bodyMedium rather than
 * calling getters. Each value is read once when the object is built, so a different material3
 * Typography, such as one from another theme, needs a new instance.
 */
public final class Typography {

    /**
     * Fifteen styles in five roles (display, headline, title, body, label), each at Large, Medium
     * and Small, in material3's order.
     */
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;

    /** The styles of a material3 Typography. */
    public Typography(androidx.compose.material3.Typography typography) {
        // A null argument fails here with NullPointerException on the first getter call, before
        // any field is set.
        this.displayLarge = typography.getDisplayLarge();
        this.displayMedium = typography.getDisplayMedium();
        this.displaySmall = typography.getDisplaySmall();
        this.headlineLarge = typography.getHeadlineLarge();
        this.headlineMedium = typography.getHeadlineMedium();
        this.headlineSmall = typography.getHeadlineSmall();
        this.titleLarge = typography.getTitleLarge();
        this.titleMedium = typography.getTitleMedium();
        this.titleSmall = typography.getTitleSmall();
        this.bodyLarge = typography.getBodyLarge();
        this.bodyMedium = typography.getBodyMedium();
        this.bodySmall = typography.getBodySmall();
        this.labelLarge = typography.getLabelLarge();
        this.labelMedium = typography.getLabelMedium();
        this.labelSmall = typography.getLabelSmall();
    }
}
