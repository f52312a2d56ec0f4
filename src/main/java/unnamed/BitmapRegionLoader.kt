/*
 * Builds a region result for a request by creating a region decoder on a single-thread IO view and
 * storing that same view in the result.
 */
package unnamed

import android.graphics.BitmapRegionDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapRegionLoader(
    private val source: RegionSource,
    private val factory: ScheduleSource,
    private val cacheFactory: DecoderFactory
) : RegionLoader {
    override suspend fun RegionRequest.load(): RegionResult {
        // limitedParallelism(1) lets at most one task run at a time on this view of the IO pool.
        val dispatcher = Dispatchers.IO.limitedParallelism(1)
        return RegionResult(
            source = source,
            scale = scale,
            regionDecoder = withContext(dispatcher, BitmapLoadBlock(cacheFactory, null, 0)) as BitmapRegionDecoder,
            factory = factory,
            dispatcher = dispatcher
        )
    }
}
