/*
 * Interface for something drawn onto a Canvas that reports its size, a timestamp and visibility.
 */
package unnamed;

import android.graphics.Canvas;

public interface Drawable2 {
    void draw(Canvas paramCanvas);

    int getHeight();

    long getTimestamp();

    int getWidth();

    boolean isVisible();
}
