// kotlinx's key-value serializers as an ic2; variant 1 is the Pair serializer of the two element serializers.
package unnamed

import kotlinx.serialization.builtins.PairSerializer

class as1(first: ic2<Any?>, second: ic2<Any?>, variant: Int) : ic2.Of<Any?>(
    when (variant) {
        1 -> PairSerializer(first, second)
        else -> throw IllegalArgumentException("as1: no serializer for variant $variant")
    } as kotlinx.serialization.KSerializer<Any?>
)
