/*
 * Supplier that, when read, logs a top_up_clicked event and opens the billing page built from
 * accountPath. Kind 0 tags the event with place files and every other kind with place spend. Both
 * paths return xm5.a.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class TopUpNavigator implements BoundsSupplier {
    public final byte kind;
    public final Context context;
    public final String accountPath;

    public TopUpNavigator(Context context, AgentApiClient agentApiClient, String accountPath, byte kind) {
        this.kind = kind;
        this.context = context;
        this.accountPath = accountPath;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            Map<String, String> props = Collections.singletonMap("place", "files");
            props.getClass();
            // The event goes through Tracker with a one-entry map, such as place=files for kind 0.
            Tracker.track(Mixpanel.TOP_UP, "top_up_clicked", null, props, null, 250);
            // UrlBuilder joins accountPath with /account/billing, and the result is opened with
            // the stored context.
            OffsetUtils.openUrl(context, UrlBuilder.build(accountPath, "/account/billing"));
            return xm5.a;
        } else {
            Map<String, String> props = Collections.singletonMap("place", "spend");
            props.getClass();
            Tracker.track(Mixpanel.TOP_UP, "top_up_clicked", null, props, null, 250);
            OffsetUtils.openUrl(context, UrlBuilder.build(accountPath, "/account/billing"));
            return xm5.a;
        }
    }
}
