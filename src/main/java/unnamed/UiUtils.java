// R8-merged static holder of CompositionCache: the markdown renderer's link definitions lookup (lookupLinkDefinition,
// internal to the library's Kotlin, public to Java; mask 16 leaves onlyDefinitions at its default, false).
package unnamed;

import com.mikepenz.markdown.utils.ExtensionsKt;
import java.util.Map;
import org.intellij.markdown.ast.ASTNode;

public final class UiUtils {

    private UiUtils() {
    }

    public static void collectLinkDefinitions(Map map, ASTNode node, String content, boolean recursive, int mask) {
        ExtensionsKt.lookupLinkDefinition(map, node, content, recursive, false);
    }
}
