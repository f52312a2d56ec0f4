/*
 * Builds into transform the mapping from a view's local coordinates to window coordinates.
 * transformPoints first passes transform to FloatArrayHolder.d and then starts the walk.
 * transformPointsToRoot recurses to the topmost View before doing any work. Each view's scroll,
 * its offset inside its parent and its own Matrix are therefore applied after all of its
 * ancestors' steps. scratch is overwritten along the way.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Method;

public abstract class ViewCoordinates {
    public static Method reflectedMethod;

    public static final void transformPoints(View view, float[] transform, float[] scratch, int[] location) {
        FloatArrayHolder.d(transform);
        transformPointsToRoot(view, transform, scratch, location);
    }

    public static void transformPointsToRoot(View view, float[] transform, float[] scratch, int[] location) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            transformPointsToRoot((View) parent, transform, scratch, location);
            // The parent's steps are already in transform. This view subtracts its scroll and then
            // adds its left and top within the parent.
            f8.s0(transform, -(float) view.getScrollX(), -(float) view.getScrollY(), scratch);
            f8.s0(transform, view.getLeft(), view.getTop(), scratch);
        } else {
            // Only the topmost View uses its window location in place of left and top, which puts
            // the whole chain in window coordinates.
            view.getLocationInWindow(location);
            f8.s0(transform, -(float) view.getScrollX(), -(float) view.getScrollY(), scratch);
            f8.s0(transform, location[0], location[1], scratch);
        }
        Matrix matrix = view.getMatrix();
        // Identity matrices are skipped. Otherwise p62.D fills scratch from the view's Matrix and
        // f8.r0 combines it into transform.
        if (!matrix.isIdentity()) {
            p62.D(matrix, scratch);
            f8.r0(transform, scratch);
        }
    }
}
