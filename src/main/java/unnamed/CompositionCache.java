package unnamed;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocal;
import kotlin.collections.EmptyMap;
import android.util.LruCache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class CompositionCache {
    public static final ShapeStyle DefaultShape = CollectionUtils.maskOf(8388607);
    public static final ShapeStyle DefaultTextStyle = CollectionUtils.maskOf(8388595);

    /**
     * Renders renderSpec.content from a parse result reused per content string. It checks composer
     * memory first, then the shared LruCache, and parses only on a miss.
     */
    public static final void RenderComposition(RenderSpec renderSpec, StyleCache styleCache, Modifier modifier, Composer composer, int changedFlags) {
        String content = renderSpec.content;
        composer.startRestartGroup(387863913);
        // Bit 4 or 2 marks renderSpec as changed or unchanged, and 32 or 16 does the same for
        // styleCache. 0x180 is always set for modifier.
        int dirty = (composer.changed(renderSpec) ? 4 : 2) | changedFlags | (composer.changedInstance(styleCache) ? 32 : 16) | 0x180;
        Modifier appliedModifier;
        // 0x93 keeps bits 1, 2, 16 and 128. The body is skipped only when those bits equal 146,
        // meaning renderSpec and styleCache are unchanged and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean contentChanged = composer.changed(content);
            Object remembered = composer.rememberedValue();
            // Recomputed on first composition or when content changes; otherwise the remembered
            // entry is reused.
            if (contentChanged || remembered == EmptyMarker.INSTANCE) {
                LruCache cache = styleCache.cache;
                // The cache is keyed by the full content string, so equal texts share one entry
                // across compositions.
                StyleEntry cachedEntry = (StyleEntry) cache.get(content);
                if (cachedEntry == null) {
                    DocumentParser parser = styleCache.parser;
                    LinkRegistry linkRegistry = new LinkRegistry();
                    MutableFlow entryFlow = SharedDefaults.mutableStateFlow(new LoadingEntry(linkRegistry));
                    MutableFlow linksFlow = SharedDefaults.mutableStateFlow(EmptyMap.INSTANCE);
                    try {
                        ParserFlavour flavour = SharedDefaults.defaultFlavour;
                        ParsedNode root;
                        try {
                            root = parser.parse(flavour, content).root;
                        } catch (DocumentParseException parseException) {
                            throw parseException;
                        }
                        // Link definitions are registered and published before the success entry
                        // is built, so both reflect the same parse.
                        LinkedHashMap map = new LinkedHashMap<>();
                        UiUtils.collectLinkDefinitions(map, root, content, true, 16);
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            linkRegistry.register((String) entry.getKey(), (String) entry.getValue());
                        }
                        linksFlow.updateState(null, map);
                        remembered = new SuccessEntry(root, content, linkRegistry);
                    } catch (Throwable e) {
                        remembered = new FailureEntry(e, linkRegistry);
                    }
                    entryFlow.updateState(null, remembered);
                    cache.put(content, remembered);
                } else {
                    remembered = cachedEntry;
                }
                composer.updateRememberedValue(remembered);
            }
            StyleEntry styleEntry = (StyleEntry) remembered;
            // Content is enabled only when it is active and not suppressed.
            boolean enabled = renderSpec.active && !renderSpec.suppressed;
            ComposableLambda contentLambda = RuntimeUtils.composableLambda(-183057754, new RenderedContent(styleCache, enabled, styleEntry), composer);
            appliedModifier = ModifierCompanion.INSTANCE;
            Layouts.container(appliedModifier, contentLambda, composer, 54, 0);
        } else {
            // On skip, the caller's modifier is kept for the restart block.
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        RecomposeScope recomposeScope = composer.u();
        if (recomposeScope != null) {
            // The restart block replays with the original changedFlags and the modifier applied in
            // this pass.
            recomposeScope.updateBlock = new RenderRestarter(renderSpec, styleCache, appliedModifier, changedFlags);
        }
    }

    /**
     * Builds colors and typography from the current theme on every call and stores them on one
     * remembered StyleCache. Theme changes therefore update it without dropping its cached parses.
     */
    public static final StyleCache DefaultStyleCache(Composer composer) {
        Typography typography = ((ThemeState) composer.consume(ThemeProvider.local)).typography;
        CompositionLocal local = ThemeProvider.local;
        long onBackground = ((ThemeState) composer.consume(local)).colors.onBackground;
        // Code blocks use onBackground at 10% alpha and tables use it at 2%. The code value fills
        // two slots in ThemeColors.
        long codeBackground = ColorValue.copyWithAlpha(0.1F, ((ThemeState) composer.consume(local)).colors.onBackground);
        long divider = ((ThemeState) composer.consume(local)).colors.outlineVariant;
        long tableBackground = ColorValue.copyWithAlpha(0.02F, ((ThemeState) composer.consume(local)).colors.onBackground);
        long primaryShade;
        long secondaryShade;
        long tertiaryShade;
        long quaternaryShade;
        long quinaryShade;
        // dark backgrounds get the first palette
        if (UiUtils.luminance(((ThemeState) composer.consume(local)).colors.background) < 0.5F) {
            primaryShade = -52754602260430848L;
            secondaryShade = -54120917256634368L;
            tertiaryShade = -23786868915044352L;
            quaternaryShade = -12779477620752384L;
            quinaryShade = -2162425839222784L;
        } else {
            primaryShade = -69407934223745024L;
            secondaryShade = -64599370443522048L;
            tertiaryShade = -35376928357613568L;
            quaternaryShade = -28597197926825984L;
            quinaryShade = -13754692894982144L;
        }
        PaletteData paletteData = new PaletteData(primaryShade, secondaryShade, tertiaryShade, quaternaryShade, quinaryShade);
        long onSecondaryContainer = ((ThemeState) composer.consume(local)).colors.onSecondaryContainer;
        long secondaryContainer = ((ThemeState) composer.consume(local)).colors.secondaryContainer;
        ThemeColors themeColors = new ThemeColors(onBackground, codeBackground, codeBackground, divider, tableBackground, paletteData, onSecondaryContainer, secondaryContainer);
        TextStyle headlineSmall = typography.headlineSmall;
        TextStyle titleLarge = typography.titleLarge;
        TextStyle titleMedium = typography.titleMedium;
        TextStyle titleSmall = typography.titleSmall;
        TextStyle codeStyle = TextStyle.copy(typography.bodyMedium, 0L, 0L, null, FontFamilies.ALTERNATE, 0L, 0L, 0L, null, 16777183);
        TextStyle decoratedStyle = typography.bodyLarge;
        // 0x1fd40 has none of bits 1 to 0x20 set, so headings 1 to 6 take headlineSmall,
        // titleLarge and titleMedium, then titleSmall for the last three.
        TextStyle heading1 = (0x1fd40 & 1) != 0 ? ((ThemeState) composer.consume(ThemeProvider.local)).typography.displayLarge : headlineSmall;
        TextStyle heading2 = (0x1fd40 & 2) != 0 ? ((ThemeState) composer.consume(ThemeProvider.local)).typography.displayMedium : titleLarge;
        TextStyle heading3 = (0x1fd40 & 4) != 0 ? ((ThemeState) composer.consume(ThemeProvider.local)).typography.displaySmall : titleMedium;
        TextStyle heading4 = (0x1fd40 & 8) != 0 ? ((ThemeState) composer.consume(ThemeProvider.local)).typography.headlineMedium : titleSmall;
        TextStyle heading5 = (0x1fd40 & 0x10) != 0 ? ((ThemeState) composer.consume(ThemeProvider.local)).typography.headlineSmall : titleSmall;
        TextStyle heading6 = (0x1fd40 & 0x20) != 0 ? ((ThemeState) composer.consume(ThemeProvider.local)).typography.titleLarge : titleSmall;
        CompositionLocal themeLocal = ThemeProvider.local;
        TextStyle text = ((ThemeState) composer.consume(themeLocal)).typography.bodyLarge;
        FontFamily fontFamily = FontFamilies.ALTERNATE;
        // Bits 0x80 and 0x200 are also clear, so codeStyle and decoratedStyle keep the values set
        // above.
        if ((0x1fd40 & 0x80) != 0) {
            codeStyle = TextStyle.copy(((ThemeState) composer.consume(themeLocal)).typography.bodyMedium, 0L, 0L, null, fontFamily, 0L, 0L, 0L, null, 16777183);
        }
        TextStyle inlineCode = TextStyle.copy(text, 0L, ParagraphDefaults.pack(Float.NaN, 0L), null, fontFamily, 0L, 0L, 0L, null, 16777181);
        if ((0x1fd40 & 0x200) != 0) {
            TextStyle base = ((ThemeState) composer.consume(themeLocal)).typography.bodyMedium;
            StyleVariant styleVariant = new StyleVariant(1);
            ColorModel colorModel = ColorModels.PRIMARY;
            long foregroundColor = UiUtils.color(0.0F, 0.0F, 0.0F, 0.0F, colorModel);
            long sizeUnit = ParagraphDefaults.pack(Float.NaN, 0L);
            long spacingUnit = ParagraphDefaults.pack(Float.NaN, 0L);
            long backgroundColor = UiUtils.color(0.0F, 0.0F, 0.0F, 0.0F, colorModel);
            ShapeBrush brush;
            // 16 marks an unspecified color
            if (foregroundColor != 16L) {
                brush = new SolidBrush(foregroundColor);
            } else {
                brush = UnspecifiedBrush.INSTANCE;
            }
            SpanStyle spanStyle = base.spanStyle;
            SpanStyle copiedSpan = SpanFactory.copy(spanStyle, brush.getColor(), brush.getBrush(), brush.getAlpha(), sizeUnit, null, styleVariant, null, null, null, spacingUnit, null, null, null, backgroundColor, null,
                    null, null, null);
            ParagraphStyle paragraphStyle = base.paragraphStyle;
            decoratedStyle = new TextStyle(copiedSpan, paragraphStyle);
        }
        TextStyle quoteText = ((ThemeState) composer.consume(themeLocal)).typography.bodyLarge;
        TextStyle paragraphText = ((ThemeState) composer.consume(themeLocal)).typography.bodyLarge;
        TextStyle orderedText = ((ThemeState) composer.consume(themeLocal)).typography.bodyLarge;
        TextStyle bulletText = ((ThemeState) composer.consume(themeLocal)).typography.bodyLarge;
        TextStyle linkBase = ((ThemeState) composer.consume(themeLocal)).typography.bodyLarge;
        FontWeight fontWeight = FontWeights.EMPHASIZED;
        // Links and table headers both use bodyLarge with the EMPHASIZED weight.
        SpanStyle linkSpan = TextStyle.copy(linkBase, 0L, 0L, fontWeight, null, 0L, 0L, 0L, null, 16773115).spanStyle;
        LinkStyles linkStyles = new LinkStyles(linkSpan, null, null, null);
        TextStyle tableHeader = TextStyle.copy(((ThemeState) composer.consume(themeLocal)).typography.bodyLarge, 0L, 0L, fontWeight, null, 0L, 0L, 0L, null, 16777211);
        ThemeTypography themeTypography = new ThemeTypography(heading1, heading2, heading3, heading4, heading5, heading6, text, codeStyle, inlineCode, decoratedStyle, quoteText, paragraphText, orderedText, bulletText, linkStyles, text, tableHeader);
        Object remembered = composer.rememberedValue();
        // Created once per composition slot. Later calls reuse it and only overwrite colors and
        // typography.
        if (remembered == EmptyMarker.INSTANCE) {
            remembered = new StyleCache();
            composer.updateRememberedValue(remembered);
        }
        StyleCache styleCache = (StyleCache) remembered;
        styleCache.colors = themeColors;
        styleCache.typography = themeTypography;
        return styleCache;
    }
}
