/*
 * Renders a tree of JSON objects as Markdown text, where each object may carry "type", "tag",
 * "props", "children" and "value" keys. nodeToMarkdown handles block-level tags (headings, block
 * quotes, fenced code, lists, rules, paragraphs). For other elements it either joins block
 * children with blank lines or falls back to inline text. nodeToText handles text leaves and
 * inline tags such as bold, italics, links, images and code. Keys are read only through getTag,
 * getAttribute and childNodes, which turn a missing or mistyped key into null or an empty list.
 * List items call nodeToMarkdown recursively with a wider indent for their nested blocks.
 */
package unnamed;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class HtmlToMarkdown {
    // Tags rendered as their own Markdown blocks rather than inline text
    public static final Set blockTags = ArrayUtils.setOf(new String[]{"p", "ul", "ol", "blockquote", "pre", "h1", "h2", "h3", "h4", "h5", "h6", "hr"});

    /**
     * Converts one node to Markdown block text; indent is the prefix at the current list depth and
     * grows as lists nest. A node that is not a JSON object yields the empty string.
     */
    public static final String nodeToMarkdown(JsonElement node, String indent) {
        JsonObject element = asElement(node);
        if (element == null) return "";
        JsonElement type = (JsonElement) element.get("type");
        JsonPrimitive typeValue;
        String typeName;
        // A missing "type" or a JSON null type leaves typeName null, so the node is treated as an
        // element rather than as text.
        if (type != null && !((typeValue = ValueUtils.asValue(type)) instanceof JsonNull)) {
            typeName = typeValue.getContent();
        } else {
            typeName = null;
        }
        // Text nodes have no tag, so they go straight to the inline renderer, which returns their
        // "value".
        if (FlowUtils.areEqual(typeName, "text")) {
            return nodeToText(node);
        }
        String tag = getTag(element);
        if (tag != null) {
            switch (tag) {
                case "h1":
                case "h2":
                case "h3":
                case "h4":
                case "h5":
                case "h6": {
                    // The tag's second character is the heading level: "h3" gives '3', so the
                    // result is three hashes, a space and the trimmed inner text, e.g. "###
                    // Title". The case labels only admit h1 to h6, so the digit check passes for
                    // every tag that reaches it.
                    char level = tag.charAt(1);
                    int digit = Character.digit((int) level, 10);
                    if (digit < 0) {
                        throw new IllegalArgumentException("Char " + level + " is not a decimal digit");
                    }
                    return StringUtils2.repeat("#", digit) + " " + innerText(element);
                }
                case "blockquote":
                    // The children are joined with blank lines through MarkdownTransform mode 0.
                    // That text is split into lines, and each line is rejoined with newlines
                    // through mode 1, so the quote is processed line by line rather than as one
                    // block.
                    return JoinHelper.joinToString(StringUtils.lines(JoinHelper.joinToString(childNodes(element), "\n\n", null, null, new MarkdownTransform((byte) 0), 30)),
                            "\n", null, null, new MarkdownTransform((byte) 1), 30);
                case "pre": {
                    // The "language" prop becomes the fence's info string, or nothing if absent.
                    // Trailing newlines of the raw child text are stripped so the closing fence
                    // follows the last code line directly: language "java" and text "x;\n" give
                    // "```java\nx;\n```".
                    String language = getAttribute(element, "language");
                    return StringFormatter.concatAll("```", language != null ? language : "", "\n", StringUtils.trimEnd(childrenText(element), '\n'), "\n```");
                }
                case "ul":
                case "ol": {
                    // Collect the <li> children only
                    List<JsonObject> items = new ArrayList<>();
                    // Non-object children and children whose tag is not "li" are dropped, so stray
                    // text between list items never appears in the output.
                    for (JsonElement child : (List<JsonElement>) childNodes(element)) {
                        JsonObject item = asElement(child);
                        if (item == null || !FlowUtils.areEqual(getTag(item), "li")) {
                            item = null;
                        }
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    // Preallocated for one rendered string per kept list item.
                    ArrayList<String> rendered = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(items, 10));
                    int index = 0;
                    for (JsonObject item : items) {
                        // number is the 1-based item position used for "ol" markers; the overflow
                        // check only fires if index has wrapped negative.
                        int number = index + 1;
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        String marker;
                        if (tag.equals("ol")) {
                            marker = number + ". ";
                        } else {
                            marker = "- ";
                        }
                        // Nested content is indented by the marker's width beyond the current
                        // indent, so it lines up under the item text: marker "10. " adds four
                        // spaces, "- " adds two.
                        String childIndent = StringFormatter.concat(indent, StringUtils2.repeat(" ", marker.length()));
                        ArrayList<String> nested = new ArrayList<>();
                        StringBuilder text = new StringBuilder();
                        // Nested lists and children with a block tag are rendered as separate
                        // blocks at childIndent; every other child, including text nodes whose tag
                        // is null, is appended as inline text on the item's own line.
                        for (JsonElement child : (List<JsonElement>) childNodes(item)) {
                            JsonObject childElement = asElement(child);
                            String childTag;
                            if (childElement != null) {
                                childTag = getTag(childElement);
                            } else {
                                childTag = null;
                            }
                            if (!FlowUtils.areEqual(childTag, "ul") && !FlowUtils.areEqual(childTag, "ol")) {
                                if (JoinHelper.contains((Iterable) blockTags, childTag)) {
                                    nested.add(nodeToMarkdown(child, childIndent));
                                } else {
                                    text.append(nodeToText(child));
                                }
                            } else {
                                nested.add(nodeToMarkdown(child, childIndent));
                            }
                        }
                        // Surrounding whitespace of the concatenated inline text is trimmed before
                        // it follows the marker.
                        String itemText = StringUtils.trim(text.toString()).toString();
                        // With indent "" and the second item of an "ol", this gives "2. " followed
                        // by the trimmed text.
                        List firstLine = CollectionUtils.listOf(new StringBuilder(indent).append(marker).append(itemText).toString());
                        ArrayList<String> nestedLines = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(nested, 10));
                        for (String block : nested) {
                            // Each nested block is split into lines, and each line goes through a
                            // CapturedStringLambda holding childIndent with mode 23 before the
                            // lines are rejoined with newlines.
                            nestedLines.add(JoinHelper.joinToString(StringUtils.lines(block), "\n", null, null, new CapturedStringLambda(childIndent, (byte) 23), 30));
                        }
                        // The item's first line and its nested blocks are joined with single
                        // newlines into one entry.
                        rendered.add(JoinHelper.joinToString(JoinHelper.plus(firstLine, nestedLines), "\n", null, null, null, 62));
                        index = number;
                    }
                    // Items are separated by single newlines, so the list stays one Markdown list
                    // rather than separate paragraphs.
                    return JoinHelper.joinToString(rendered, "\n", null, null, null, 62);
                }
                case "hr":
                    return "---";
                case "p":
                    return innerText(element);
                default:
                    break;
            }
        }
        // Reached for elements with no tag or an unhandled tag, such as a root or div-like
        // container.
        List children = childNodes(element);
        if (!children.isEmpty()) {
            for (JsonElement child : (List<JsonElement>) children) {
                JsonObject childElement = asElement(child);
                if (JoinHelper.contains((Iterable) blockTags, childElement != null ? getTag(childElement) : null)) {
                    // As soon as one direct child has a block tag, all children are joined with
                    // blank lines through a CapturedStringLambda holding the current indent; the
                    // loop returns at that first block child.
                    return JoinHelper.joinToString(childNodes(element), "\n\n", null, null, new CapturedStringLambda(indent, (byte) 22), 30);
                }
            }
        }
        // Containers with only inline children collapse to their trimmed inline text.
        return innerText(element);
    }

    /**
     * Returns the "children" array, or a shared empty list when the key is missing or not an
     * array, so callers can iterate without null checks.
     */
    public static final List childNodes(JsonObject element) {
        Object children = element.get("children");
        List list;
        if (children instanceof JsonArray) {
            list = (JsonArray) children;
        } else {
            list = null;
        }
        return list == null ? EmptyListHolder.instance : list;
    }

    /**
     * Renders a node as inline Markdown. Text nodes return their "value" content, known inline
     * tags get their Markdown markers, other elements concatenate their children through
     * MarkdownTransform mode 4, and non-objects yield the empty string.
     */
    public static final String nodeToText(JsonElement node) {
        JsonObject element = asElement(node);
        if (element != null) {
            JsonElement type = (JsonElement) element.get("type");
            JsonPrimitive typeValue;
            String typeName;
            if (type != null && !((typeValue = ValueUtils.asValue(type)) instanceof JsonNull)) {
                typeName = typeValue.getContent();
            } else {
                typeName = null;
            }
            if (!FlowUtils.areEqual(typeName, "text")) {
                String tag = getTag(element);
                if (tag != null) {
                    switch (tag) {
                        case "strong":
                            // Both "strong" and "b" use double asterisks; innerText is trimmed, so
                            // the markers hug the text, e.g. "**bold**".
                            return StringFormatter.surround("**", innerText(element), "**");
                        case "i":
                            return StringFormatter.surround("*", innerText(element), "*");
                        case "br":
                            // Two trailing spaces before the newline form a Markdown hard line
                            // break.
                            return "  \n";
                        case "em":
                            return StringFormatter.surround("*", innerText(element), "*");
                        case "img": {
                            // A missing alt or src becomes empty, so alt "logo" with no src gives
                            // "![logo]()".
                            String alt = getAttribute(element, "alt");
                            String altText = alt == null ? "" : alt;
                            String src = getAttribute(element, "src");
                            return StringFormatter.concatAll("![", altText, "](", src != null ? src : "", ")");
                        }
                        case "code":
                            // childrenText is not trimmed, so spacing inside inline code is kept
                            // between the backticks.
                            return StringFormatter.surround("`", childrenText(element), "`");
                        case "a": {
                            // With text "docs" and href "/d" this gives "[docs](/d)"; a missing
                            // href leaves empty parentheses.
                            String text = innerText(element);
                            String href = getAttribute(element, "href");
                            return StringFormatter.concatAll("[", text, "](", href != null ? href : "", ")");
                        }
                        case "b":
                            return StringFormatter.surround("**", innerText(element), "**");
                        default:
                            break;
                    }
                }
                return JoinHelper.joinToString(childNodes(element), "", null, null, new MarkdownTransform((byte) 4), 30);
            }
            // A text node's "value" that is absent, not a primitive, or JSON null falls through to
            // the empty string.
            Object value = element.get("value");
            JsonPrimitive textValue;
            if (value instanceof JsonPrimitive) {
                textValue = (JsonPrimitive) value;
            } else {
                textValue = null;
            }
            String text = null;
            if (textValue != null && !(textValue instanceof JsonNull)) {
                text = textValue.getContent();
            }
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    /**
     * Joins all children with no separator through MarkdownTransform mode 2, then trims whitespace
     * at both ends.
     */
    public static final String innerText(JsonObject element) {
        return StringUtils.trim(JoinHelper.joinToString(childNodes(element), "", null, null, new MarkdownTransform((byte) 2), 30)).toString();
    }

    /**
     * Returns the node as an object, or null for arrays, primitives and null.
     */
    public static final JsonObject asElement(JsonElement node) {
        if (node instanceof JsonObject) {
            return (JsonObject) node;
        }
        return null;
    }

    /**
     * Reads props[name] as a string. Returns null if "props" is missing or not an object, or if
     * the attribute is absent, not a primitive, or JSON null. Numbers and booleans come back as
     * their content text.
     */
    public static final String getAttribute(JsonObject element, String name) {
        Object props = element.get("props");
        JsonObject propsElement;
        if (props instanceof JsonObject) {
            propsElement = (JsonObject) props;
        } else {
            propsElement = null;
        }
        JsonElement attribute;
        if (propsElement != null) {
            attribute = (JsonElement) propsElement.get(name);
        } else {
            attribute = null;
        }
        JsonPrimitive value;
        if (attribute instanceof JsonPrimitive) {
            value = (JsonPrimitive) attribute;
        } else {
            value = null;
        }
        if (value != null) {
            if (value instanceof JsonNull) {
                return null;
            }
            return value.getContent();
        }
        return null;
    }

    /**
     * Reads "tag" with the same rules as getAttribute: null unless it is a non-null primitive.
     */
    public static final String getTag(JsonObject element) {
        Object tag = element.get("tag");
        JsonPrimitive value;
        if (tag instanceof JsonPrimitive) {
            value = (JsonPrimitive) tag;
        } else {
            value = null;
        }
        if (value != null) {
            if (value instanceof JsonNull) {
                return null;
            }
            return value.getContent();
        }
        return null;
    }

    /**
     * Same joining as innerText but through MarkdownTransform mode 3 and without trimming, for
     * code content where whitespace matters.
     */
    public static final String childrenText(JsonObject element) {
        return JoinHelper.joinToString(childNodes(element), "", null, null, new MarkdownTransform((byte) 3), 30);
    }
}
