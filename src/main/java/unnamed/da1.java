// kotlinx.serialization.encoding.Encoder under R8's name da1 (d is beginStructure): wraps the format's encoder.
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public final class da1 {

    /** The format's encoder. */
    public final Encoder encoder;

    public da1(Encoder encoder) {
        this.encoder = encoder;
    }

    public ed0 d(ll4 descriptor) {
        return new ed0(encoder.beginStructure(descriptor));
    }
}
