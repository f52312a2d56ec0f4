// animation-core's AnimationSpec, the type Java callers hold a spec under.
package unnamed;

public interface AnimationSpec<T> extends androidx.compose.animation.core.AnimationSpec<T> {
}
