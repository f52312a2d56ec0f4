// The saved-state Bundle format's Decoder (androidx.savedstate serialization, not in savedstate 1.2.1): the Bundle and the current key.
package unnamed;

import android.os.Bundle;

import kotlinx.serialization.encoding.Decoder;

public abstract class BundleDecoder implements Decoder {

    public final Bundle bundle;
    public String key;

    protected BundleDecoder(Bundle bundle) {
        this.bundle = bundle;
    }
}
