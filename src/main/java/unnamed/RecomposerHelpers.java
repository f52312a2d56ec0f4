// The recomposer frame body's static helpers: a failed frame clears its work lists; drainForgotten hands on to the loop.
package unnamed;

import androidx.collection.MutableScatterSet;

import java.util.List;

@SuppressWarnings("rawtypes")
public final class RecomposerHelpers {

    private RecomposerHelpers() {
    }

    /** After a failed recomposition or apply: every list and set of the frame is emptied. */
    public static void recordFailures(Recomposer recomposer, List invalidScopes, List pendingRecompose, List toApply,
            MutableScatterSet toLateApply, MutableScatterSet toComplete, MutableScatterSet modified,
            MutableScatterSet alreadyComposed) {
        invalidScopes.clear();
        pendingRecompose.clear();
        toApply.clear();
        toLateApply.clear();
        toComplete.clear();
        modified.clear();
        alreadyComposed.clear();
    }

    /** Moves the recomposer's movable content waiting to be inserted into pending. */
    public static void drainForgotten(List pending, Recomposer recomposer) {
        recomposer.drainForgotten(pending);
    }
}
