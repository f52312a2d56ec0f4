// A format's string-reading Decoder that holds a buffer after decodeString (none of the formats in the build is one).
package unnamed;

import kotlinx.serialization.encoding.Decoder;

/** The enum serializers call releaseBuffer after reading the value's string from such a decoder. */
public interface StreamDecoder extends Decoder {

    void releaseBuffer();
}
