// One historical sample of a pointer: its time, packed position, pressure and original event position.
package unnamed;

public final class HistoricalPoint {
    public final long uptimeMillis;
    /** x in the high 32 bits and y in the low 32, as float bits (an Offset's packed value). */
    public final long position;
    public final float pressure;
    public final long originalEventPosition;

    public HistoricalPoint(long uptimeMillis, long position, float pressure, long originalEventPosition) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressure = pressure;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public String toString() {
        return "HistoricalPoint(uptimeMillis=" + uptimeMillis + ", position=" + position + ")";
    }
}
