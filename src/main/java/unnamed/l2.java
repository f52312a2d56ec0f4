package unnamed;

import android.content.Intent;

/** API 33+ outline: the Intent held under Intent.EXTRA_INTENT, read with its class. */
public final class l2 {

    public static Intent e(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }
}
