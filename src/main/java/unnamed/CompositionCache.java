/*
 * Turns a message block's markdown text into a parsed document state and renders it, and also
 * builds the colors and typography for that rendering. RenderComposition remembers one parse
 * result per text. It checks the StyleCache's LruCache first and parses only on a miss. Successes
 * and failures are both stored there, so a given text is parsed once until the cache drops it.
 * DefaultStyleCache returns a remembered StyleCache with colors and typography rebuilt on each
 * call, and RenderComposition reads that object's LruCache and parser.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import com.mikepenz.markdown.compose.components.MarkdownComponents;
import com.mikepenz.markdown.model.MarkdownColors;
import com.mikepenz.markdown.model.DefaultMarkdownTypography;
import com.mikepenz.markdown.model.ReferenceLinkHandlerImpl;
import com.mikepenz.markdown.model.State;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.intellij.markdown.IElementType;
import org.intellij.markdown.MarkdownParsingException;
import org.intellij.markdown.ast.ASTNode;
import org.intellij.markdown.parser.MarkdownParser;
import kotlin.collections.MapsKt;
import android.util.LruCache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class CompositionCache {
    public static final MarkdownComponents DefaultShape = CollectionUtils.maskOf(8388607);
    public static final MarkdownComponents DefaultTextStyle = CollectionUtils.maskOf(8388595);

    /**
     * Renders one block inside a restartable group. The remembered state is recomputed only when
     * the text changes or nothing is remembered yet. Otherwise the earlier result is reused
     * without looking in the LruCache at all.
     */
    public static final void RenderComposition(MessageBlock renderSpec, StyleCache styleCache, Modifier modifier, Composer composer, int changedFlags) {
        String content = renderSpec.text;
        composer.startRestartGroup(387863913);
        // Change bits for renderSpec and styleCache are merged with the caller's flags, and
        // shouldExecute uses them to decide whether this group can be skipped.
        int dirty = (composer.changed(renderSpec) ? 4 : 2) | changedFlags | (composer.changedInstance(styleCache) ? 32 : 16) | 0x180;
        Modifier appliedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean contentChanged = composer.changed(content);
            Object remembered = composer.rememberedValue();
            // EmptyMarker.INSTANCE marks a slot with no remembered value, so the first composition
            // enters this branch even when the text is unchanged.
            if (contentChanged || remembered == EmptyMarker.INSTANCE) {
                LruCache cache = styleCache.cache;
                // The LruCache is keyed by the raw text, so blocks with identical text share one
                // entry.
                State cachedEntry = (State) cache.get(content);
                if (cachedEntry == null) {
                    MarkdownParser parser = styleCache.parser;
                    // Each parse gets its own link registry, and the registry is stored inside the
                    // resulting state, so its definitions come from this text only.
                    ReferenceLinkHandlerImpl linkRegistry = new ReferenceLinkHandlerImpl();
                    MutableStateFlow entryFlow = SharedDefaults.mutableStateFlow(new State.Loading(linkRegistry));
                    MutableStateFlow linksFlow = SharedDefaults.mutableStateFlow(MapsKt.emptyMap());
                    try {
                        IElementType flavour = SharedDefaults.defaultFlavour;
                        ASTNode root;
                        try {
                            root = parser.parse(flavour, content, true);
                        } catch (MarkdownParsingException parseException) {
                            // A MarkdownParsingException is rethrown here and then caught by the
                            // outer handler like any other failure.
                            throw parseException;
                        }
                        LinkedHashMap map = new LinkedHashMap<>();
                        // Collects the text's link definitions into the map, then copies each key
                        // and value into the registry before the Success state is built.
                        UiUtils.collectLinkDefinitions(map, root, content, true, 16);
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            linkRegistry.store((String) entry.getKey(), (String) entry.getValue());
                        }
                        linksFlow.setValue(map);
                        remembered = new State.Success(root, content, true, linkRegistry);
                    } catch (Throwable e) {
                        remembered = new State.Error(e, linkRegistry);
                    }
                    entryFlow.setValue(remembered);
                    // Error states are cached as well, so the same failing text is not parsed
                    // again until the cache evicts it.
                    cache.put(content, remembered);
                } else {
                    remembered = cachedEntry;
                }
                // Whether it was parsed or read from the cache, the state is remembered, so later
                // recompositions with the same text skip the cache lookup.
                composer.updateRememberedValue(remembered);
            }
            State styleEntry = (State) remembered;
            // The flag is true only for a code block that is closed; an unclosed code block passes
            // false.
            boolean enabled = renderSpec.isCode && !renderSpec.isUnclosed;
            // The lambda captures the style cache, the flag and the state, and RenderedContent
            // draws inside the container.
            ComposableLambda contentLambda = RuntimeUtils.composableLambda(-183057754, new RenderedContent(styleCache, enabled, styleEntry), composer);
            appliedModifier = ModifierCompanion.INSTANCE;
            Layouts.container(appliedModifier, contentLambda, composer, 54, 0);
        } else {
            // When the group is skipped, the caller's modifier is kept, so a later restart passes
            // it on unchanged.
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        // If a recompose scope exists, it gets a RenderRestarter that holds the same spec, cache,
        // modifier and flags, so a restart can call this method again by itself.
        RecomposeScope recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new RenderRestarter(renderSpec, styleCache, appliedModifier, changedFlags);
        }
    }

    /**
     * Builds colors and typography from the current theme on every call and stores them on one
     * remembered StyleCache. A theme change replaces it, so renderers see a new instance.
     */
    public static final StyleCache DefaultStyleCache(Composer composer) {
        AppTheme.Type typography = ((AppTheme) composer.consume(AppThemeLocals.theme)).typography;
        CompositionLocal local = AppThemeLocals.theme;
        // All text colors use onBackground. The code background is onBackground at 10% alpha,
        // dividers use outlineVariant, and the table background is onBackground at 2% alpha.
        long onBackground = ((AppTheme) composer.consume(local)).colors.onBackground;
        long codeBackground = ColorValue.copyWithAlpha(0.1F, ((AppTheme) composer.consume(local)).colors.onBackground);
        long divider = ((AppTheme) composer.consume(local)).colors.outlineVariant;
        long tableBackground = ColorValue.copyWithAlpha(0.02F, ((AppTheme) composer.consume(local)).colors.onBackground);
        MarkdownColors themeColors = MarkdownDefaults.colors(onBackground, onBackground, onBackground, onBackground, codeBackground, codeBackground, divider, onBackground, tableBackground);
        TextStyle headlineSmall = typography.headlineSmall;
        TextStyle titleLarge = typography.titleLarge;
        TextStyle titleMedium = typography.titleMedium;
        TextStyle titleSmall = typography.titleSmall;
        // Code block text starts as bodyMedium copied with the alternate font family.
        TextStyle codeStyle = TextStyles.copy(typography.bodyMedium, 0L, 0L, null, FontFamilies.ALTERNATE, 0L, 0L, 0L, null, 16777183);
        TextStyle decoratedStyle = typography.bodyLarge;
        // The constant 0x1fd40 has none of its six lowest bits set, so each of these tests is
        // false. The headings fall back to headlineSmall, titleLarge and titleMedium for levels
        // one to three and to titleSmall for levels four to six, and the theme is not consumed
        // again.
        TextStyle heading1 = (0x1fd40 & 1) != 0 ? ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.displayLarge : headlineSmall;
        TextStyle heading2 = (0x1fd40 & 2) != 0 ? ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.displayMedium : titleLarge;
        TextStyle heading3 = (0x1fd40 & 4) != 0 ? ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.displaySmall : titleMedium;
        TextStyle heading4 = (0x1fd40 & 8) != 0 ? ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.headlineMedium : titleSmall;
        TextStyle heading5 = (0x1fd40 & 0x10) != 0 ? ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.headlineSmall : titleSmall;
        TextStyle heading6 = (0x1fd40 & 0x20) != 0 ? ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.titleLarge : titleSmall;
        CompositionLocal themeLocal = AppThemeLocals.theme;
        TextStyle text = ((AppTheme) composer.consume(themeLocal)).typography.bodyLarge;
        FontFamily fontFamily = FontFamilies.ALTERNATE;
        // Bit 0x80 is also clear in 0x1fd40, so this branch is skipped and codeStyle keeps the
        // value built above.
        if ((0x1fd40 & 0x80) != 0) {
            codeStyle = TextStyles.copy(((AppTheme) composer.consume(themeLocal)).typography.bodyMedium, 0L, 0L, null, fontFamily, 0L, 0L, 0L, null, 16777183);
        }
        // Inline code uses bodyLarge in the alternate font family, while block code uses
        // bodyMedium.
        TextStyle inlineCode = TextStyles.copy(text, 0L, ParagraphDefaults.pack(Float.NaN, 0L), null, fontFamily, 0L, 0L, 0L, null, 16777181);
        TextStyle quoteText = ((AppTheme) composer.consume(themeLocal)).typography.bodyLarge;
        TextStyle paragraphText = ((AppTheme) composer.consume(themeLocal)).typography.bodyLarge;
        TextStyle orderedText = ((AppTheme) composer.consume(themeLocal)).typography.bodyLarge;
        TextStyle bulletText = ((AppTheme) composer.consume(themeLocal)).typography.bodyLarge;
        TextStyle linkBase = ((AppTheme) composer.consume(themeLocal)).typography.bodyLarge;
        FontWeight fontWeight = FontWeights.EMPHASIZED;
        // Links and table headers both take bodyLarge with the EMPHASIZED weight. The link style
        // is reduced to a SpanStyle and wrapped in TextLinkStyles with only the first slot set.
        SpanStyle linkSpan = TextStyles.copy(linkBase, 0L, 0L, fontWeight, null, 0L, 0L, 0L, null, 16773115).toSpanStyle();
        TextLinkStyles linkStyles = new TextLinkStyles(linkSpan, null, null, null);
        TextStyle tableHeader = TextStyles.copy(((AppTheme) composer.consume(themeLocal)).typography.bodyLarge, 0L, 0L, fontWeight, null, 0L, 0L, 0L, null, 16777211);
        // text, which is bodyLarge, is passed both as the seventh argument and as the last one,
        // and decoratedStyle is bodyLarge too.
        DefaultMarkdownTypography themeTypography = new DefaultMarkdownTypography(heading1, heading2, heading3, heading4, heading5, heading6, text, codeStyle, inlineCode, decoratedStyle, quoteText, paragraphText, orderedText, bulletText, tableHeader, linkStyles, text);
        // The theme object itself is compared, so any change to it, not only to the colors read
        // here, counts as a theme change.
        boolean themeChanged = composer.changed(composer.consume(AppThemeLocals.theme));
        Object remembered = composer.rememberedValue();
        // Created on first composition and again when the theme changes. Other calls reuse it and
        // only overwrite colors and typography.
        if (themeChanged || remembered == EmptyMarker.INSTANCE) {
            remembered = new StyleCache();
            composer.updateRememberedValue(remembered);
        }
        StyleCache styleCache = (StyleCache) remembered;
        styleCache.colors = themeColors;
        styleCache.typography = themeTypography;
        return styleCache;
    }
}
