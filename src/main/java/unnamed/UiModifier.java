package unnamed;

/** androidx.compose.ui.Modifier as some Java files name it; see ModifierChain. */
public interface UiModifier extends ux2 {
}
