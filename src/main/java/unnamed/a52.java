// A layout node factory (ComposeUiNode.Constructor, a Function0 of the new node) as the Java files declare it.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public interface a52 extends Function0<ComposeUiNode> {
}
