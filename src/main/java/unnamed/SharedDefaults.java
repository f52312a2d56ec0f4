/*
 * Holds app-wide static values: one shared SharedDefaultsState and the markdown root element type.
 * It also has a helper that wraps a value in a new MutableStateFlow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownElementTypes;

public abstract class SharedDefaults {
    public static final SharedDefaultsState instance = new SharedDefaultsState();

    /** The root a markdown text parses into (MarkdownParser.buildMarkdownTreeFromString's). */
    public static final IElementType defaultFlavour = MarkdownElementTypes.MARKDOWN_FILE;

    /**
     * Each call returns a separate flow; code that must share state has to share the returned
     * instance.
     */
    public static MutableStateFlow mutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
