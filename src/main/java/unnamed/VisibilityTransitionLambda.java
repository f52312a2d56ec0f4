/*
 * Picks an animation spec for an enter/exit transition segment, reading the enter (A) or exit (B)
 * settings of the captured ac1. Kind 0 returns field c of the r00 under A.a.c or B.a.c. Any other
 * kind returns field a of the ds4 under A.a.b or B.a.b. A segment from PreEnter to Visible counts
 * as entering and one from Visible to PostExit as exiting. Any other segment, or a missing value,
 * falls back to wb1.h for kind 0 and wb1.g otherwise.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;

public final class VisibilityTransitionLambda implements fo1 {
    public final byte kind;
    public final ac1 transition;

    public VisibilityTransitionLambda(ac1 transition, byte b) {
        this.kind = b;
        this.transition = transition;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.kind) {
            case 0:
                Transition.Segment states = (Transition.Segment) obj;
                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                // The entering check runs first, so the exit settings are read only for segments
                // that are not PreEnter to Visible.
                boolean entering = states.isTransitioningTo(preEnter, visible);
                ac1 transition = this.transition;
                FiniteAnimationSpec result = null;
                if (entering) {
                    r00 enterValue = transition.A.a.c;
                    if (enterValue != null) {
                        result = enterValue.c;
                    }
                } else {
                    EnterExitState postExit = EnterExitState.PostExit;
                    if (states.isTransitioningTo(visible, postExit)) {
                        r00 exitValue = transition.B.a.c;
                        if (exitValue != null) {
                            result = exitValue.c;
                        }
                    } else {
                        // A segment that is neither entering nor exiting, for example PreEnter to
                        // PostExit, takes the default straight away.
                        result = wb1.h;
                    }
                }
                // Also covers an r00 that is present but has a null c, which falls back to wb1.h
                // as well.
                return result == null ? wb1.h : result;
            default:
                Transition.Segment segment = (Transition.Segment) obj;
                if (segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    ds4 enterSpec = this.transition.A.a.b;
                    if (enterSpec != null && enterSpec.a != null) {
                        return enterSpec.a;
                    }
                } else {
                    if (!segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
                        // Segments that are neither entering nor exiting return the default
                        // without reading B.
                        return wb1.g;
                    }
                    ds4 exitSpec = this.transition.B.a.b;
                    if (exitSpec != null && exitSpec.a != null) {
                        return exitSpec.a;
                    }
                }
                // Reached when the chosen ds4 or its a is null.
                return wb1.g;
        }
    }
}
