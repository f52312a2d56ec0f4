package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged static holder of Compose effects and animation: LaunchedEffect and DisposableEffect with one or
 * two keys, updateTransition, createDeferredAnimation and tween, each called with the caller's composer.
 */
public final class cp0 {

    private cp0() {
    }

    /** LaunchedEffect(key) { block }. */
    public static void h(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void i(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key) { effect }. */
    public static void f(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** DisposableEffect(key1, key2) { effect }. */
    public static void g(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    /** updateTransition(targetState, label). */
    public static Transition k0(Object targetState, String label, Composer composer, int changed, int defaults) {
        return TransitionKt.updateTransition(targetState, label, composer, changed, defaults);
    }

    /** transition.createDeferredAnimation(typeConverter, label). */
    public static Transition.DeferredAnimation B(Transition transition, TwoWayConverter typeConverter, String label, Composer composer,
            int changed, int defaults) {
        return TransitionKt.createDeferredAnimation(transition, typeConverter, label, composer, changed, defaults);
    }

    /** tween(durationMillis, delayMillis, easing); mask bit 4 leaves the easing at its default. */
    public static TweenSpec j0(int durationMillis, int delayMillis, Easing easing, int mask) {
        return AnimationSpecKt.tween(durationMillis, delayMillis, (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    /** infiniteRepeatable(animation, RepeatMode.Reverse): there and back (mask 4: the start offset is 0). */
    public static androidx.compose.animation.core.InfiniteRepeatableSpec L(
            androidx.compose.animation.core.DurationBasedAnimationSpec animation, int mask) {
        return InfiniteRepeats.of(animation, androidx.compose.animation.core.RepeatMode.Reverse);
    }

    /** Modifier.background(color, shape). */
    public static androidx.compose.ui.Modifier p(androidx.compose.ui.Modifier modifier, long color,
            androidx.compose.ui.graphics.Shape shape) {
        return CollectionArrays.withBackground(modifier, color, shape);
    }

    /** The message footer's copy and quote icons (ActionIconLambda 20 and 21) as composable lambdas. */
    public static final eb0 c = new eb0(-1420364727, false, new ActionIconLambda((byte) 20));
    public static final eb0 d = new eb0(1530281066, false, new ActionIconLambda((byte) 21));

    /**
     * rememberCoroutineScope's scope: the composition's coroutine scope, cancelled when the slot that
     * keeps it leaves the composition.
     */
    public static wk0 z(androidx.compose.runtime.Composer composer) {
        return new CompositionScope(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, QuestionSender.INSTANCE.real(composer)));
    }

    /** A composition's coroutine scope as the remembered slot value (wk0). */
    static final class CompositionScope implements wk0, androidx.compose.runtime.RememberObserver {
        private final kotlinx.coroutines.CoroutineScope scope;

        CompositionScope(kotlinx.coroutines.CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }

        @Override
        public void onAbandoned() {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }
    }
}
