package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

/** androidx.compose.foundation.layout.WindowInsets as a Java file casts it. */
public interface InsetsSpec extends WindowInsets {
}
