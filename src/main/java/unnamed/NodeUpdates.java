package unnamed;

import androidx.compose.runtime.Composer;

/** Updater.set under another name (see NodeUpdater); setCompositeKeyHash is its form for the key hash. */
public final class NodeUpdates {

    private NodeUpdates() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void setCompositeKeyHash(int keyHash, Composer composer, NodeSetter setter, Composer same) {
        NodeUpdater.set(setter, composer, keyHash);
    }

    public static void applyPending(Composer composer) {
        NodeUpdater.finishKeyHash(composer);
    }
}
