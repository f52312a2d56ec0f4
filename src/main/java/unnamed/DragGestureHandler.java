/*
 * One handler class serves two jobs, chosen by the variant byte fixed at construction, and both
 * work on the same overlay state. Variant 0 takes a gesture event, marks the overlay dirty and
 * invalidates its redraw. Any other value takes a drawing scope and runs the state's draw block
 * with factorX and factorY applied through the canvas transform.
 */
package unnamed;

import kotlin.Unit;

public final class DragGestureHandler implements SuspendFunction {
    public final OverlayState state;
    public final byte variant;

    public DragGestureHandler(OverlayState state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        OverlayState state = this.state;
        // The input must be the type the variant expects, otherwise the cast throws
        // ClassCastException.
        switch (variant) {
            case 0: {
                GestureEvent event = (GestureEvent) input;
                state.dirty = true;
                state.redraw.invalidate();
                return unit;
            }
            default: {
                DrawingScope scope = (DrawingScope) input;
                DrawBlock block = state.drawBlock;
                float factorX = state.factorX;
                float factorY = state.factorY;
                CanvasContext context = scope.drawContext();
                long size = context.size();
                // The canvas is saved before the transform is applied. The restore in finally runs
                // even if the draw block throws, so the factors never remain on the canvas for
                // later drawing.
                context.canvas().save();
                try {
                    ((TransformHelper) context.transform).applyTransform(factorX, factorY, 0L);
                    block.draw(scope);
                } finally {
                    CommonHelpers.restoreCanvas(size, context);
                }
                return unit;
            }
        }
    }
}
