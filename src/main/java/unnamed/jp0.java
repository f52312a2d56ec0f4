// kotlinx.serialization.encoding.Decoder under R8's name jp0 (d is beginStructure): wraps the format's decoder.
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class jp0 {

    /** The format's decoder. */
    public final Decoder decoder;

    public jp0(Decoder decoder) {
        this.decoder = decoder;
    }

    public dd0 d(ll4 descriptor) {
        return new dd0(decoder.beginStructure(descriptor));
    }
}
