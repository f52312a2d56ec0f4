// R8-merged lambda class over a captured indent: 22 a child as a Markdown block at that indent, 23 a line of a
// list item's nested block moved under the item (lines already at the indent and blank lines stay).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;

public final class CapturedStringLambda implements Function1<Object, Object> {
    private final String indent;
    private final byte selector;

    public CapturedStringLambda(String indent, byte selector) {
        this.indent = indent;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object value) {
        if (selector == 22) {
            return HtmlToMarkdown.nodeToMarkdown((JsonElement) value, indent);
        }
        String line = (String) value;
        if (line.trim().isEmpty() || line.startsWith(indent)) {
            return line;
        }
        return indent + line;
    }
}
