package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** An invisible view on the decor view that applies edge-to-edge again when the configuration changes. */
public final class k81 extends View {

    private final Runnable apply;

    public k81(Runnable apply, Context context) {
        super(context);
        this.apply = apply;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        apply.run();
    }
}
