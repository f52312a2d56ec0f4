package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Element, the base of the app's element-style modifiers (NodeModifier, SessionFactory). */
public interface ModifierNodeKind extends Modifier.Element {
}
