package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Horizontal as a Java file declares it (Alignments.START is one). */
public interface ContentAlignment extends Arrangement.Horizontal {
}
