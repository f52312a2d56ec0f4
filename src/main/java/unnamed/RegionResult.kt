// An image opened for region decoding: the real BitmapRegionDecoder and the single-thread dispatcher its reads run on.
package unnamed

import android.graphics.BitmapRegionDecoder
import kotlinx.coroutines.CoroutineDispatcher

class RegionResult(
    val source: RegionSource,
    val scale: Float,
    val regionDecoder: BitmapRegionDecoder,
    val factory: ScheduleSource,
    val dispatcher: CoroutineDispatcher,
)
