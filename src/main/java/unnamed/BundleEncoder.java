// The saved-state Bundle format's Encoder (androidx.savedstate serialization, not in savedstate 1.2.1): the Bundle and the current key.
package unnamed;

import android.os.Bundle;

import kotlinx.serialization.encoding.Encoder;

public abstract class BundleEncoder implements Encoder {

    public final Bundle bundle;
    public String key;

    protected BundleEncoder(Bundle bundle) {
        this.bundle = bundle;
    }
}
