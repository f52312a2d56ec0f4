/*
 * Looks up the key from the first argument in rememberManager's cache i. On a hit it pushes the
 * current value e onto the list j and replaces e with the found entry's i.
 */
package unnamed;

import java.util.ArrayList;

public final class ProviderLookupOperation extends dd3 {
    public static final ProviderLookupOperation INSTANCE = new ProviderLookupOperation(0, 1, 1);

    public ProviderLookupOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(q70 args, fi anchor, is4 table, d64 rememberManager, ed3 errors) {
        k44 key = (k44) args.c(0);
        y03 providerCache = rememberManager.i;
        // A null cache or a miss leaves rememberManager unchanged.
        oi3 provided = providerCache != null ? (oi3) providerCache.g(key) : null;
        if (provided != null) {
            ArrayList arrayList = rememberManager.j;
            // The list is created on the first push and reused after that.
            if (arrayList == null) {
                arrayList = new ArrayList();
                rememberManager.j = arrayList;
            }
            // The old e is saved before it is overwritten, so repeated hits stack the earlier
            // values in push order.
            arrayList.add(rememberManager.e);
            rememberManager.e = provided.i;
        }
    }
}
