// coil3's Options.getExtra(key) under a static holder's name.
package unnamed;

import coil3.Extras;
import coil3.ExtrasKt;
import coil3.request.Options;

public final class OptionsUtils {

    private OptionsUtils() {
    }

    /** The request's value for key, or the key's default. */
    public static <T> T getExtra(Options options, Extras.Key<T> key) {
        return ExtrasKt.getExtra(options, key);
    }
}
