// Another name of NodeConstructor (ComposeUiNode.Constructor, the layout node factory) as the Java files declare it.
package unnamed;

public interface a52 extends NodeConstructor {
}
