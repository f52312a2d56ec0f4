// A store's scope of reads: readSnapshot gives the current data and its versions, versionSource the version counter;
// also a static holder of alignments some layout files read from it.
package unnamed;

public abstract class CoroutineScopeHolder {

    /** The current snapshot; with requireLock the read waits for writers. */
    public abstract SnapshotResult readSnapshot(boolean requireLock);

    public abstract VersionSource versionSource();

    /** Counts the writes that the store has seen. */
    public interface VersionSource {

        int currentVersion();
    }
    /** A column's and a row's default alignments (Alignment.Start, Alignment.Top) as one layout file reads them. */
    public static final HorizontalAlignment horizontal = new HorizontalAlignment.Of(androidx.compose.ui.Alignment.Companion.getStart());
    public static final VerticalAlignment vertical = Alignments.ROW_ALIGN;

    /** A row's centered alignment, and the same at the start of the other axis. */
    public static final VerticalAlignment CENTER = Alignments.CENTER;
    public static final VerticalAlignment CENTER_START = new Alignments.Edge(androidx.compose.ui.Alignment.Companion.getStart(),
            androidx.compose.ui.Alignment.Companion.getCenterVertically());

    /** A column's default horizontal alignment (Alignment.Start), as the drawer menu reads it. */
    public static final androidx.compose.ui.Alignment.Horizontal DEFAULT = androidx.compose.ui.Alignment.Companion.getStart();

    /** A Box's nine content alignments, in the order its measure-policy cache lists them. */
    public static final Key firstKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getTopStart());
    public static final Key secondKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getTopCenter());
    public static final Key thirdKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getTopEnd());
    public static final Key fourthKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getCenterStart());
    public static final Key fifthKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getCenter());
    public static final Key sixthKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getCenterEnd());
    public static final Key seventhKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getBottomStart());
    public static final Key eighthKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getBottomCenter());
    public static final Key ninthKey = new Key.Of(androidx.compose.ui.Alignment.Companion.getBottomEnd());

    /** A Box's default content alignment (TopStart), and its centered one. */
    public static final Key Default = firstKey;
    public static final Key center = fifthKey;

    /** A top bar title's horizontal alignment (Start), and the alignment of its parts' boxes (TopStart). */
    public static final androidx.compose.ui.Alignment.Horizontal localKey = androidx.compose.ui.Alignment.Companion.getStart();
    public static final Key styleKey = firstKey;

    /** A row's vertically centred alignment (Alignment.CenterVertically). */
    public static final androidx.compose.ui.Alignment.Vertical verticalCenter = androidx.compose.ui.Alignment.Companion.getCenterVertically();

    /** Alignment.Start and Alignment.CenterVertically, as the note editor's column and row read them. */
    public static final androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();

    public static final androidx.compose.ui.Alignment.Vertical centerAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
}
