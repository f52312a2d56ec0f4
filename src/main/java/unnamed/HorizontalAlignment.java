// Alignment.Horizontal as the Java files declare it; Of hands on to a real one.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public interface HorizontalAlignment extends Alignment.Horizontal {

    /** A real horizontal alignment under this type. */
    final class Of implements HorizontalAlignment {
        private final Alignment.Horizontal alignment;

        public Of(Alignment.Horizontal alignment) {
            this.alignment = alignment;
        }

        @Override
        public int align(int size, int space, LayoutDirection layoutDirection) {
            return alignment.align(size, space, layoutDirection);
        }
    }
}
