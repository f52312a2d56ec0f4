/*
 * Read-only list view of the historical samples of one pointer in a MotionEvent. The samples are
 * converted on first access through getPoints, get or getSize. They are then cached and the event
 * reference is dropped, so later reads no longer touch the event. The search methods reject
 * non-HistoricalPoint arguments before delegating to the base class.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class HistoricalPointerList extends AbstractPointerList {
    public final int pointerIndex;
    public MotionEvent event;
    public ArrayList cachedPoints;

    public HistoricalPointerList(MotionEvent event, int pointerIndex) {
        super(0);
        this.event = event;
        this.pointerIndex = pointerIndex;
    }

    @Override
    public int getSize() {
        return ((ArrayList) getPoints()).size();
    }

    public List getPoints() {
        ArrayList result = cachedPoints;
        if (result != null) {
            return result;
        }
        MotionEvent event = this.event;
        // Fails fast with a NullPointerException if no event was supplied.
        event.getClass();
        int historySize = event.getHistorySize();
        ArrayList points = new ArrayList(historySize);
        for (int i = 0; i < historySize; i++) {
            float x = event.getHistoricalX(pointerIndex, i);
            float y = event.getHistoricalY(pointerIndex, i);
            // only samples with finite coordinates are kept
            if ((Float.floatToRawIntBits(x) & 0x7fffffff) < 0x7f800000 && (Float.floatToRawIntBits(y) & 0x7fffffff) < 0x7f800000) {
                // The position is packed into one long with the x bits in the upper 32 and the y
                // bits in the lower 32; the mask on y keeps its sign bit from spilling into the x
                // half.
                points.add(new HistoricalPoint(event.getHistoricalEventTime(i), ((long)Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL), 1.0f, 0L));
            }
        }
        // A history of three samples where one has a NaN coordinate yields a cached list of two.
        cachedPoints = points;
        // With the event cleared, every later call must take the early return above.
        this.event = null;
        return points;
    }

    @Override
    public boolean contains(Object obj) {
        if (!(obj instanceof HistoricalPoint)) {
            return false;
        }
        return super.contains((HistoricalPoint) obj);
    }

    @Override
    public Object get(int index) {
        List points = getPoints();
        return (HistoricalPoint) ((ArrayList) points).get(index);
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof HistoricalPoint)) {
            return -1;
        }
        return super.indexOf((HistoricalPoint) obj);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof HistoricalPoint)) {
            return -1;
        }
        return super.lastIndexOf((HistoricalPoint) obj);
    }
}
