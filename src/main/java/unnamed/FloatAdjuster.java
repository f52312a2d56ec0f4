package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

/** BringIntoViewSpec as the app's specs implement it: adjust(offset, size, containerSize) is calculateScrollDistance. */
public interface FloatAdjuster extends BringIntoViewSpec {

    float adjust(float offset, float size, float containerSize);

    @Override
    default float calculateScrollDistance(float offset, float size, float containerSize) {
        return adjust(offset, size, containerSize);
    }
}
