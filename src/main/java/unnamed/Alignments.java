package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * R8-merged Alignment.Companion values: START is the start of either axis (Alignment.Start in a
 * column, Alignment.Top in a row, Arrangement.Start as a row's arrangement), the others are the
 * real ones under the names the files use.
 */
public final class Alignments {

    public static final Edge START = new Edge(Alignment.Companion.getStart(), Alignment.Companion.getTop());
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal COLUMN_ALIGN = Alignment.Companion.getStart();
    public static final VerticalAlignment ROW_ALIGN = new Edge(Alignment.Companion.getStart(), Alignment.Companion.getTop());
    public static final VerticalAlignment CENTER = new Edge(Alignment.Companion.getCenterHorizontally(), Alignment.Companion.getCenterVertically());
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    private Alignments() {
    }

    /** One alignment of each axis (and Arrangement.Start), handing on to the real ones. */
    public static final class Edge implements Alignment.Horizontal, VerticalAlignment, ContentAlignment {
        private final Alignment.Horizontal horizontal;
        private final Alignment.Vertical vertical;

        Edge(Alignment.Horizontal horizontal, Alignment.Vertical vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        @Override
        public int align(int size, int space, LayoutDirection layoutDirection) {
            return horizontal.align(size, space, layoutDirection);
        }

        @Override
        public int align(int size, int space) {
            return vertical.align(size, space);
        }

        @Override
        public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
            Arrangement.INSTANCE.getStart().arrange(density, totalSize, sizes, layoutDirection, outPositions);
        }
    }
}
