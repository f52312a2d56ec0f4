// Foundation's WindowInsets.only(sides) (LimitInsets): the insets a top bar keeps clear of, under the name
// its caller uses. The sides are WindowInsetsSides' bits (15 horizontal, 16 top, 32 bottom).
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

class PaddingValues(insets: WindowInsets, sides: Int) : WindowInsets by insets.only(sidesOf(sides)) {

    private companion object {
        fun sidesOf(bits: Int): WindowInsetsSides {
            var sides: WindowInsetsSides? = null
            fun add(part: WindowInsetsSides) {
                sides = sides?.plus(part) ?: part
            }
            if (bits and 9 == 9) add(WindowInsetsSides.Start)
            if (bits and 6 == 6) add(WindowInsetsSides.End)
            if (bits and 16 != 0) add(WindowInsetsSides.Top)
            if (bits and 32 != 0) add(WindowInsetsSides.Bottom)
            return sides ?: WindowInsetsSides.Top
        }
    }
}
