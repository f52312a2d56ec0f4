// R8-merged lambda class of HtmlToMarkdown's joins: 0 a child as a Markdown block, 1 a quoted line, 2 and 4 a
// child as inline Markdown, 3 a child's plain text (for code, markup left out).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class MarkdownTransform implements Function1<Object, Object> {
    private final byte selector;

    public MarkdownTransform(byte selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object value) {
        switch (selector) {
            case 0:
                return HtmlToMarkdown.nodeToMarkdown((JsonElement) value, "");
            case 1:
                return "> " + value;
            case 3: {
                JsonObject element = HtmlToMarkdown.asElement((JsonElement) value);
                if (element != null && HtmlToMarkdown.getTag(element) != null) {
                    return HtmlToMarkdown.childrenText(element);
                }
                return HtmlToMarkdown.nodeToText((JsonElement) value);
            }
            default:
                return HtmlToMarkdown.nodeToText((JsonElement) value);
        }
    }
}
