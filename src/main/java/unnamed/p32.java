/*
 * Wraps an androidx Insets so that two p32 values compare and hash by the wrapped insets; c builds
 * one from the platform Insets type.
 */
package unnamed;

import androidx.core.graphics.Insets;

/** androidx.core.graphics.Insets (final) under its R8 name: c(platformInsets) is Insets.toCompatInsets. */
public final class p32 {
    public final Insets insets;

    public p32(Insets insets) {
        this.insets = insets;
    }

    public static p32 c(android.graphics.Insets platformInsets) {
        return new p32(Insets.toCompatInsets(platformInsets));
    }

    @Override
    public boolean equals(Object other) {
        // Gives false for null or any other type, because instanceof fails for them.
        return other instanceof p32 && insets.equals(((p32) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
