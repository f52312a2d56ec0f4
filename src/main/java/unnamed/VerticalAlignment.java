package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment.Vertical as the Java files declare it (Alignments gives its values). */
public interface VerticalAlignment extends Alignment.Vertical {
}
