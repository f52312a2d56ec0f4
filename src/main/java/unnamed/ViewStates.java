// R8 outline of compiled composable code: the update of a layout node's compositeKeyHash.
package unnamed;

public final class ViewStates {

    private ViewStates() {
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, Object block, androidx.compose.runtime.Composer applier) {
        Updater.setKeyHash(hash, composer, block, applier);
    }
}
