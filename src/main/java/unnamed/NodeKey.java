package unnamed;

/** A ComposeUiNode setter under another name (see NodeSetter). */
public interface NodeKey extends NodeSetter {
}
