/*
 * Per-frame callback for a fling animation. It feeds the animated value, clamped to a limit, into
 * a scroll handler and then decides whether the fling continues, is cancelled, or ends by
 * throwing. The anchor box holds the position already applied, and the flag is cleared whenever
 * the fling stops early.
 */
package unnamed;

import kotlin.Unit;

public final class ScrollFlingAction implements SuspendFunction {
   public final byte $maxDistance;
   public final FloatBox anchorState;
   public final Deferred cancelledWithException;
   public final float density;
   public final IntBox flingStartScrollOffset;
   public final float flingVelocityThresholdPx;
   public final boolean flipped;
   public final ScrollScope result;
   public final Flag scope;

   public ScrollFlingAction(ScrollScope result, float density, FloatBox anchorState, Flag scope, boolean flipped, float flingVelocityThresholdPx, IntBox flingStartScrollOffset, int maxDistance, Deferred cancelledWithException) {
      this.result = result;
      this.density = density;
      this.anchorState = anchorState;
      this.scope = scope;
      this.flipped = flipped;
      this.flingVelocityThresholdPx = flingVelocityThresholdPx;
      this.flingStartScrollOffset = flingStartScrollOffset;
      // Stored as a byte, so only counts from -128 to 127 keep their value.
      this.$maxDistance = (byte)maxDistance;
      this.cancelledWithException = cancelledWithException;
   }

   @Override
   public final Object invoke(Object value) {
      ScrollScope scrollScope = this.result;
      ItemSnapper listState = (ItemSnapper)scrollScope.listState;
      AnimationState animation = (AnimationState)value;
      boolean exhausted = ComposeSupport.isExhausted(scrollScope);
      Flag flag = this.scope;
      boolean flipped = this.flipped;
      Unit unit = Unit.INSTANCE;
      if (!exhausted) {
         // Clamp the animated value to the limit in the direction of travel.
         float target = this.density;
         float current;
         // Example: with density 100, an animated value of 120 gives target 100 and a value of 80
         // gives 80. With density -100, a value of -130 gives -100.
         if (target > 0.0F) {
            current = ((Number)animation.valueState.getValue()).floatValue();
            if (!(current > target)) {
               target = current;
            }
         } else {
            current = ((Number)animation.valueState.getValue()).floatValue();
            if (!(current < target)) {
               target = current;
            }
         }

         FloatBox anchor = this.anchorState;
         float delta = target - anchor.value;
         // Only the step since the last frame is offered, so anchor must track exactly what has
         // already been applied.
         float consumed = ((ScrollHandler)scrollScope.handler).consume(delta);
         if (!ComposeSupport.isExhausted(scrollScope) && !ComposeSupport.reachedEnd(flipped, scrollScope)) {
            // If the handler consumes any amount other than the one offered, the fling stops: the
            // animation is cancelled, the flag is cleared and no further checks run.
            if (delta != consumed) {
               animation.cancel();
               flag.value = false;
               return unit;
            }

            anchor.value += delta;
            float threshold = this.flingVelocityThresholdPx;
            // Cancels once the animated value passes the threshold in the direction of travel:
            // above it when flipped, below its negation otherwise.
            if (flipped) {
               if (((Number)animation.valueState.getValue()).floatValue() > threshold) {
                  animation.cancel();
               }
            } else if (((Number)animation.valueState.getValue()).floatValue() < -threshold) {
               animation.cancel();
            }

            int startOffset = this.flingStartScrollOffset.value;
            byte maxDistance = this.$maxDistance;
            if (flipped) {
               // Applies only when the fling started at offset 2 or more. If the count in the
               // travel direction exceeds maxDistance, the list jumps to maxDistance, negated when
               // flipped.
               if (startOffset >= 2 && 0 - scrollScope.backwardCount() > maxDistance) {
                  listState.scrollToIndex(0 - maxDistance, true);
               }
            } else if (startOffset >= 2 && listState.forwardCount() > maxDistance) {
               listState.scrollToIndex(maxDistance, true);
            }
         }
      }

      // Reaching the end is checked before exhaustion: the list snaps to index 0, the flag is
      // cleared and the animation is cancelled.
      if (ComposeSupport.reachedEnd(flipped, scrollScope)) {
         listState.scrollToIndex(0, true);
         flag.value = false;
         animation.cancel();
         return unit;
      } else if (ComposeSupport.isExhausted(scrollScope)) {
         // Exhaustion without reaching the end aborts the fling by throwing, carrying the
         // remaining amount and the animation held in the deferred.
         throw new FlingCancellation(ScrollScope.remaining(scrollScope), (AnimationState)this.cancelledWithException.value);
      } else {
         return unit;
      }
   }
}
