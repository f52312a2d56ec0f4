// The withContext block of a region loader: opens the decoder through its factory.
package unnamed

import android.graphics.BitmapRegionDecoder
import kotlinx.coroutines.CoroutineScope

/** completion and selector are the null first frame and the arity the shrunk call passes; a suspend function type needs neither. */
class BitmapLoadBlock(val factory: DecoderFactory, completion: kj0?, selector: Int) : suspend (CoroutineScope) -> BitmapRegionDecoder {
    override suspend fun invoke(scope: CoroutineScope): BitmapRegionDecoder = factory.create()
}
