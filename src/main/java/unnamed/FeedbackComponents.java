/*
 * Compose UI for rating and feedback: dialogs for picking feedback reasons, rating one item with
 * reasons and a comment, or sending new feedback, plus rows that show a title with subtitles, a
 * collapsible reason flow beside a text field, and the cost choice, category and route of a
 * request. Every function has the same shape. Required arguments are null-checked and a dirty
 * bitmask is built from the arguments and the caller's changed bits. The body is then either
 * emitted or W is called, and an object holding the arguments is stored in the restart scope. The
 * dialog functions keep their editable values in state objects obtained through O and l0 and pass
 * them to a content lambda.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.MutableIntState;
import com.zalsano.app.plus.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FeedbackComponents {

    /**
     * Pairs each FeedbackReason with the string resource of its label, in a fixed order from WRONG
     * to OTHER; the list is static and built once when the class is loaded.
     */
    public static final List reasons = ListFactory.listOf(new Pair2[]{
        new Pair2(FeedbackReason.WRONG, R.string.reason_wrong),
        new Pair2(FeedbackReason.NOT_DONE, R.string.reason_not_done),
        new Pair2(FeedbackReason.IGNORED_INSTRUCTIONS, R.string.reason_ignored_instructions),
        new Pair2(FeedbackReason.TOO_SLOW, R.string.reason_too_slow),
        new Pair2(FeedbackReason.TOO_EXPENSIVE, R.string.reason_too_expensive),
        new Pair2(FeedbackReason.OTHER, R.string.reason_other)
    });

    /**
     * Shows a dialog whose content lambda holds the timing, the selected reasons, costInfo, label
     * and onSelect. onDismiss goes to the dialog itself and not into the content. costInfo and
     * label are the only object arguments that are not null-checked.
     */
    public static final void ReasonPicker(ToolTiming timing, List selectedReasons, CostInfo costInfo, String label, SuspendFunction onSelect, ComposeAction onDismiss, ComposerImpl composer, int changed) {
        // Calling getClass on a null argument throws NullPointerException, so a missing required
        // argument fails before any composer call.
        timing.getClass();
        selectedReasons.getClass();
        onSelect.getClass();
        onDismiss.getClass();
        composer.d0(-808871473);
        // Each parameter has a 3-bit slot above bit 0, holding 4 when its check returns true and 2
        // otherwise, shifted by 3 per position: timing 4/2, selectedReasons 32/16, costInfo
        // 256/128, label 2048/1024, onSelect 16384/8192. onDismiss, the sixth slot, gets bits only
        // from changed.
        int dirty = changed | (composer.f(timing) ? 4 : 2) | (composer.f(selectedReasons) ? 32 : 16) | (composer.f(costInfo) ? 256 : 128) | (composer.f(label) ? 2048 : 1024) | (composer.h(onSelect) ? 16384 : 8192);
        // 74899 keeps bit 0 and the value-2 bit of all six slots, so the second argument is false
        // only when every such bit is set and bit 0 is clear. Example: with changed 0 and every
        // check false, dirty is 9362, which differs from 74898, so the dialog is emitted. With
        // changed 65536, the same checks give exactly 74898.
        if (composer.T(dirty & 1, (74899 & dirty) != 74898)) {
            TypeArgs.dialog(onDismiss, null, SignatureWriter.composableLambda(931811680, new ComposeStateLambda(costInfo, selectedReasons, timing, onSelect, label, (byte) 1), composer), composer, 390, 2);
        } else {
            composer.W();
        }
        // u may return null, and then nothing is stored; otherwise the block keeps every argument
        // and the caller's changed value, not the computed dirty.
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.block = new ReasonPickerRecompose(timing, selectedReasons, costInfo, label, onSelect, onDismiss, changed);
        }
    }

    /**
     * Opens a rating dialog for one item, prefilled from existing; existing may be null, is not
     * checked, and every read from it is guarded.
     */
    public static final void ItemSummary(DialogRatingDto existing, ItemModifier onSubmit, ComposeAction onCancel, ComposeAction onDismiss, ComposerImpl composer, int changed) {
        onSubmit.getClass();
        onCancel.getClass();
        onDismiss.getClass();
        composer.d0(2119095835);
        // Slots are existing 4/2, onSubmit 32/16 and onCancel 256/128. Mask 1171 also tests bit
        // 1024, which belongs to onDismiss and comes only from changed. With changed 0 that bit is
        // never set, so the body always runs.
        int dirty = (composer.f(existing) ? 4 : 2) | changed | (composer.h(onSubmit) ? 32 : 16) | (composer.h(onCancel) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 1171) != 1170)) {
            // The three O/l0 pairs run in a fixed order, and each cast assumes O returns what the
            // matching creation branch stored at that position.
            Object ratingValue = composer.O();
            Object empty = ComposerSentinel.EMPTY;
            if (ratingValue == empty) {
                // A new RatingState is made only when O returns EMPTY, seeded from existing.rating
                // or 0 when existing is null. Any other returned object is reused as it is, so
                // later changes to existing do not reseed it.
                ratingValue = new RatingState(existing != null ? existing.rating : 0);
                composer.l0(ratingValue);
            }
            MutableIntState ratingHolder = (MutableIntState) ratingValue;
            Object reasonsValue = composer.O();
            if (reasonsValue == empty) {
                List savedReasons = existing != null ? existing.reasons : null;
                // A null existing and a null reasons list both start from Defaults.EMPTY_LIST.
                reasonsValue = StateFactory.mutableStateOf(savedReasons == null ? Defaults.EMPTY_LIST : savedReasons);
                composer.l0(reasonsValue);
            }
            StateHolder reasonsState = (StateHolder) reasonsValue;
            Object commentValue = composer.O();
            if (commentValue == empty) {
                String savedComment = existing != null ? existing.comment : null;
                // A missing comment likewise starts as the empty string, so the initial comment
                // value is never null.
                commentValue = StateFactory.mutableStateOf(savedComment == null ? "" : savedComment);
                composer.l0(commentValue);
            }
            StateHolder commentState = (StateHolder) commentValue;
            // The content gets the three state holders, existing and all three callbacks, so
            // onSubmit and onCancel reach the dialog only through the content.
            TypeArgs.dialog(onDismiss, null, SignatureWriter.composableLambda(550985004, new RatingContent(ratingHolder, reasonsState, commentState, existing, onCancel, onDismiss, onSubmit), composer), composer, 390, 2);
        } else {
            composer.W();
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.block = new RecomposeEntry(existing, onSubmit, onCancel, onDismiss, changed, (byte) 4);
        }
    }

    /**
     * Pairs each item with the reason in source.sources whose key equals the item's id, then shows
     * the pairs with title and source in a dialog. The search is linear for each item, so the cost
     * grows with items times sources.
     */
    public static final void ReasonsList(List items, ReasonSource source, String title, ComposeAction onDismiss, ComposerImpl composer, int changed) {
        items.getClass();
        source.getClass();
        onDismiss.getClass();
        composer.d0(2039197237);
        int dirty = changed | (composer.f(items) ? 4 : 2) | (composer.f(source) ? 32 : 16) | (composer.f(title) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 1171) != 1170)) {
            ArrayList matched = new ArrayList<>();
            // matched keeps the order of items; each entry is a Pair2 of the item's label and its
            // reason.
            for (ItemRef item : (List<ItemRef>) items) {
                // Look up the reason whose key matches the item's id
                Iterator iterator = source.sources.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Equality.areEqual(((Reason) found).key, item.id));
                Reason reason = (Reason) found;
                // Items with no matching reason are dropped. For example, ids a and b against
                // source keys b and c produce one pair, for b.
                if (reason != null) {
                    matched.add(new Pair2(item.label, reason));
                }
            }
            TypeArgs.dialog(onDismiss, null, SignatureWriter.composableLambda(-686848122, new DetailSectionRenderer(matched, title, source, (byte) 1), composer), composer, 390, 2);
        } else {
            composer.W();
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.block = new RecomposeEntry(items, source, title, onDismiss, changed, (byte) 3);
        }
    }

    /**
     * Lays out a title and three subtitles in one row, all with the same text style and color;
     * highlighted switches both together.
     */
    public static final void TitleWithSubtitles(String title, String first, String second, String third, boolean highlighted, ComposerImpl composer, int changed) {
        composer.d0(-67594795);
        // The computed slots cover title, first, second and third. Mask 9363 also tests bit 8192,
        // the highlighted slot, which only changed can set.
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(first) ? 32 : 16) | (composer.f(second) ? 256 : 128) | (composer.f(third) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 9363) != 9362)) {
            TextStyle style;
            long color;
            // Highlighted uses the body typography and the primary color; otherwise the label
            // typography and the secondary color. Both branches issue the same count of c0 and q
            // calls, with the closing q(false) placed after the if.
            if (highlighted) {
                composer.c0(-534083873);
                CompositionLocal themeKey = AppThemeLocals.theme;
                style = ((AppTheme) composer.j(themeKey)).typography.body;
                composer.q(false);
                composer.c0(-534080507);
                color = ((AppTheme) composer.j(themeKey)).colors.primary;
            } else {
                composer.c0(-534082562);
                CompositionLocal themeKey = AppThemeLocals.theme;
                style = ((AppTheme) composer.j(themeKey)).typography.label;
                composer.q(false);
                composer.c0(-534078978);
                color = ((AppTheme) composer.j(themeKey)).colors.secondary;
            }
            composer.q(false);
            VerticalAlignment alignment = CoroutineScopeHolder.CENTER;
            RowPolicy rowPolicy = BoxPolicies.boxPolicy(new SizeSpec(8f, true, new Preconditions((byte) 3)), alignment, composer, 54);
            // The compound key hash, folded to an int, is stored below as the row node's id
            // property.
            int compoundHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValues locals = composer.l();
            Modifier modifier = Modifiers.fill(composer, ModifierCompanion.INSTANCE);
            CompositionHelper.INSTANCE.getClass();
            composer.f0();
            // When inserting, k receives the node factory, and otherwise o0 is called. Either way
            // the properties follow in a set order: policy, locals, id, then the modifier after
            // apply. The q(true) after the subtitle loop matches this f0.
            if (composer.getInserting()) {
                composer.k(NodeFactories.CONSTRUCTOR);
            } else {
                composer.o0();
            }
            OffsetUtils.set(NodeProperties.measurePolicy, composer, rowPolicy);
            OffsetUtils.set(NodeProperties.locals, composer, locals);
            OffsetUtils.set(NodeProperties.id, composer, Integer.valueOf(compoundHash));
            OffsetUtils.apply(composer);
            OffsetUtils.set(NodeProperties.modifier, composer, modifier);
            float titleWeight = 1.4f;
            if (1.4f <= 0) {
                Checks.require("invalid weight; must be greater than zero");
            }
            // Weight 1.4 against 1 for each subtitle splits the weighted space 1.4:1:1:1, so the
            // title gets 1.4/4.4, about 32%, and each subtitle about 23%. dirty & 14 forwards the
            // title's slot bits as the slot of the text's first argument.
            ComposeIcons.text(title, new LayoutWeightElement(1.4f > Float.MAX_VALUE ? Float.MAX_VALUE : titleWeight, true), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 14, 0, 131064);
            composer.c0(-394578438);
            // Subtitles are drawn in the order first, second, third, in the same color and style
            // as the title.
            for (String subtitle : (List<String>) ListFactory.listOf(new String[]{first, second, third})) {
                float weight = 1f;
                if (1f <= 0) {
                    Checks.require("invalid weight; must be greater than zero");
                }
                ComposeIcons.text(subtitle, new LayoutWeightElement(weight = 1f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), color, 0L, null, null, 0L, Spacing.of(6), 0L, 0, false, 0, 0, style, composer, 0, 0, 130040);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.block = new TitleRecompose(title, first, second, third, highlighted, changed);
        }
    }

    /**
     * Shows items as a flow of reason content only when expanded, followed by a compact text field
     * bound to text that reports edits through onTextChange.
     */
    public static final void ToggleSection(boolean expanded, List items, SuspendFunction onToggle, String text, SuspendFunction onTextChange, ComposerImpl composer, int changed) {
        composer.d0(787262688);
        // The expanded slot is computed only when bits 2 and 4 of changed (mask 6) are both clear;
        // otherwise the caller's bits are kept. items adds 32/16 and text adds 2048/1024, while
        // the slots of onToggle and onTextChange come only from changed.
        int dirty = ((changed & 6) == 0 ? changed | (composer.g(expanded) ? 4 : 2) : changed) | (composer.f(items) ? 32 : 16) | (composer.f(text) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 9363) != 9362)) {
            // When expanded, a flow row with a SizeSpec of 6 holds a ReasonsContent built from
            // items and onToggle. When collapsed, the code emits nothing but a matching c0/q pair.
            if (expanded) {
                composer.c0(-1473476549);
                SignatureWriter.flowRow(null, new SizeSpec(6f, true, new Preconditions((byte) 3)), null, null, 0, 0, SignatureWriter.composableLambda(-916022432, new ReasonsContent(items, onToggle, (byte) 5), composer), composer, 1572912, 61);
                composer.q(false);
            } else {
                composer.c0(-1473131550);
                composer.q(false);
            }
            Modifier fieldModifier = Paddings.weight(ModifierCompanion.INSTANCE, 1f);
            boolean callbackChanged = composer.h(onTextChange);
            Object onChange = composer.O();
            // The ClickCallback wrapper is rebuilt when h returns true for onTextChange or the
            // slot is EMPTY. Otherwise the stored wrapper is reused, keeping the same instance.
            if (callbackChanged || onChange == ComposerSentinel.EMPTY) {
                onChange = new ClickCallback(onTextChange, (byte) 1);
                composer.l0(onChange);
            }
            // (dirty >> 9) & 14 moves text's slot, bits 10 to 12, into the slot of the field's
            // first argument; for example, 2048 becomes 4 and 1024 becomes 2.
            ComposeScreens.CompactTextField(text, (SuspendFunction) onChange, fieldModifier, false, null, null, InputDefaults.DEFAULT, null, null, null, null, false, 0, 3, null, null, composer, ((dirty >> 9) & 14) | 12583296, 805306368, 7864184);
        } else {
            composer.W();
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.block = new ToggleRecompose(expanded, items, onToggle, text, onTextChange, changed);
        }
    }

    /**
     * Shows the chosen model, the task category when the choice is automatic, and a route
     * explanation when the route is known. All of it comes from costInfo, with modelName turning
     * costInfo.type and costInfo.model into shown text.
     */
    public static final void CostDetails(CostInfo costInfo, SuspendFunction modelName, ComposerImpl composer, int changed) {
        composer.d0(-1957700739);
        // Mask 19 tests bit 0 and the value-2 bits of costInfo and modelName. The body is skipped
        // only when both checks are false and bit 0 of changed is clear.
        int dirty = changed | (composer.f(costInfo) ? 4 : 2) | (composer.h(modelName) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            // Only the exact type "auto" counts as automatic. It decides the choice text, whether
            // the category row appears, and which filtered route text is used.
            boolean isAuto = Equality.areEqual(costInfo.type, "auto");
            String choiceText;
            if (isAuto) {
                choiceText = ComposeGroups.groupString(composer, -154730305, R.string.cost_auto, composer, false);
            } else {
                composer.c0(-154729039);
                composer.q(false);
                // Any other type goes to modelName unchanged, and the result is shown as the
                // chosen model.
                choiceText = (String) modelName.invoke(costInfo.type);
            }

            ContentAlignment arrangement = Alignments.START;
            VerticalAlignment alignment = CoroutineScopeHolder.CENTER_START;
            // First row: the cost_choice label with weight 1 in the primary color, then the choice
            // text with strong emphasis. The q(true) after them matches this row's f0.
            RowPolicy rowPolicy = BoxPolicies.boxPolicy(arrangement, alignment, composer, 0);
            int compoundHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValues locals = composer.l();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifier = Modifiers.fill(composer, companion);
            CompositionHelper.INSTANCE.getClass();
            composer.f0();
            boolean inserting = composer.getInserting();
            NodeConstructor factory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            NodeKey setPolicy = NodeProperties.measurePolicy;
            OffsetUtils.set(setPolicy, composer, rowPolicy);
            NodeKey setLocals = NodeProperties.locals;
            OffsetUtils.set(setLocals, composer, locals);
            NodeKey setId = NodeProperties.id;
            OffsetUtils.set(setId, composer, Integer.valueOf(compoundHash));
            OffsetUtils.apply(composer);
            NodeKey setModifier = NodeProperties.modifier;
            OffsetUtils.set(setModifier, composer, modifier);
            String choiceLabel = QuestionComposables.getStringResource(R.string.cost_choice, composer);
            CompositionLocal themeKey = AppThemeLocals.theme;
            long labelColor = ((AppTheme) composer.j(themeKey)).colors.primary;
            if (1f <= 0) {
                Checks.require("invalid weight; must be greater than zero");
            }
            ComposeIcons.text(choiceLabel, new LayoutWeightElement(1f > Float.MAX_VALUE ? Float.MAX_VALUE : 1f, true), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
            ComposeIcons.text(choiceText, null, 0L, 0L, TextEmphasis.STRONG, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
            composer.q(true);
            // The category row appears only for auto; the non-auto branch emits just a matching
            // c0/q pair.
            if (isAuto) {
                composer.c0(-501385035);
                CostCategory category = costInfo.category;
                RowPolicy categoryPolicy = BoxPolicies.boxPolicy(arrangement, alignment, composer, 0);
                int categoryHash = Long.hashCode(composer.getCompoundKeyHash());
                LocalValues categoryLocals = composer.l();
                Modifier categoryModifier = Modifiers.fill(composer, companion);
                composer.f0();
                if (composer.getInserting()) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                OffsetUtils.set(setPolicy, composer, categoryPolicy);
                OffsetUtils.set(setLocals, composer, categoryLocals);
                ComposeGroups.setCompositeKey(categoryHash, composer, setId, composer);
                OffsetUtils.set(setModifier, composer, categoryModifier);
                String categoryLabel = QuestionComposables.getStringResource(R.string.cost_category, composer);
                long categoryColor = ((AppTheme) composer.j(themeKey)).colors.primary;
                if (1f <= 0) {
                    Checks.require("invalid weight; must be greater than zero");
                }
                ComposeIcons.text(categoryLabel, new LayoutWeightElement(1f > Float.MAX_VALUE ? Float.MAX_VALUE : 1f, true), categoryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                String categoryText;
                // A null category shows the cost_unknown_category text instead of kind and
                // complexity.
                if (category != null) {
                    composer.c0(1810682365);
                    String kind = category.name;
                    // Known kinds map to localized strings. category.name must be non-null, since
                    // a switch on a null String throws NullPointerException.
                    switch (kind) {
                        case "slides":
                            kind = ComposeGroups.groupString(composer, 935130494, R.string.category_slides, composer, false);
                            break;
                        case "research":
                            kind = ComposeGroups.groupString(composer, 935132384, R.string.category_research, composer, false);
                            break;
                        case "code":
                            kind = ComposeGroups.groupString(composer, 935125084, R.string.category_code, composer, false);
                            break;
                        case "math":
                            kind = ComposeGroups.groupString(composer, 935134204, R.string.category_math, composer, false);
                            break;
                        case "other":
                            kind = ComposeGroups.groupString(composer, 935135933, R.string.category_other, composer, false);
                            break;
                        case "verse":
                            kind = ComposeGroups.groupString(composer, 935128701, R.string.category_verse, composer, false);
                            break;
                        case "writing":
                            kind = ComposeGroups.groupString(composer, 935126879, R.string.category_writing, composer, false);
                            break;
                        default:
                            // Unknown kinds are shown as they are
                            composer.c0(935137562);
                            composer.q(false);
                            break;
                    }
                    String complexity = category.complexity;
                    // Complexity maps high, low and medium the same way. Other values stay as
                    // given, and a null value throws as above.
                    switch (complexity) {
                        case "high":
                            complexity = ComposeGroups.groupString(composer, 1064522078, R.string.complexity_high, composer, false);
                            break;
                        case "low":
                            complexity = ComposeGroups.groupString(composer, 1064518461, R.string.complexity_low, composer, false);
                            break;
                        case "medium":
                            complexity = ComposeGroups.groupString(composer, 1064520256, R.string.complexity_medium, composer, false);
                            break;
                        default:
                            composer.c0(1064523739);
                            composer.q(false);
                            break;
                    }
                    // For example, name code with complexity low gives the code label, a middle
                    // dot and the low label, while name poetry gives poetry, a middle dot and the
                    // low label.
                    categoryText = kind + " \u00b7 " + complexity;
                    composer.q(false);
                } else {
                    categoryText = ComposeGroups.groupString(composer, 1810684618, R.string.cost_unknown_category, composer, false);
                }
                ComposeIcons.text(categoryText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.q(true);
                composer.q(false);
            } else {
                composer.c0(-501031387);
                composer.q(false);
            }

            // modelName is applied to costInfo.model before the route is checked, so it runs even
            // for routes whose text ignores it.
            String routedModel = (String) modelName.invoke(costInfo.model);
            String route = costInfo.route;
            String routeText;
            // Route keys map to texts: adult_dialog and sticky embed the routed model, filtered
            // depends on isAuto, and classified, cache_hold and fallback are fixed strings. route
            // must be non-null for the switch.
            switch (route) {
                case "adult_dialog":
                    composer.c0(-154704209);
                    routeText = QuestionComposables.getFormattedString(R.string.route_adult_dialog, new Object[]{routedModel}, composer);
                    composer.q(false);
                    break;
                case "sticky":
                    composer.c0(-154694967);
                    routeText = QuestionComposables.getFormattedString(R.string.route_sticky, new Object[]{routedModel}, composer);
                    composer.q(false);
                    break;
                case "filtered":
                    composer.c0(-154699434);
                    // For auto, the filtered text names only the routed model; otherwise it names
                    // both the routed model and the choice text.
                    if (isAuto) {
                        composer.c0(-154699184);
                        routeText = QuestionComposables.getFormattedString(R.string.route_filtered_auto, new Object[]{routedModel}, composer);
                    } else {
                        composer.c0(-154697357);
                        routeText = QuestionComposables.getFormattedString(R.string.route_filtered, new Object[]{routedModel, choiceText}, composer);
                    }
                    composer.q(false);
                    composer.q(false);
                    break;
                case "classified":
                    routeText = ComposeGroups.groupString(composer, -154706394, R.string.route_classified, composer, false);
                    break;
                case "cache_hold":
                    routeText = ComposeGroups.groupString(composer, -154692762, R.string.route_cache_hold, composer, false);
                    break;
                case "fallback":
                    routeText = ComposeGroups.groupString(composer, -154690716, R.string.route_fallback, composer, false);
                    break;
                // Any other route yields null, and no route text is shown.
                default:
                    composer.c0(-500390432);
                    composer.q(false);
                    routeText = null;
                    break;
            }
            if (routeText == null) {
                composer.c0(-500364268);
            } else {
                composer.c0(-500364267);
                TextStyle routeStyle = ((AppTheme) composer.j(themeKey)).typography.label;
                ComposeIcons.text(routeText, null, ((AppTheme) composer.j(themeKey)).colors.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, routeStyle, composer, 0, 0, 131066);
            }
            composer.q(false);
            // A spacer with padding 6 ends the details, whether or not route text was shown.
            LoadPredicates.spacer(composer, Paddings.padding(companion, 6f));
        } else {
            composer.W();
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.block = new RecomposeCallback((byte) 21, changed, costInfo, modelName);
        }
    }

    /**
     * Opens a dialog for new feedback with nothing prefilled. Reasons start as an empty list and
     * the comment as an empty string, and both states go with onSubmit into the dialog content.
     */
    public static final void FeedbackForm(SuspendFunction2 onSubmit, ComposeAction onDismiss, ComposerImpl composer, int changed) {
        onSubmit.getClass();
        onDismiss.getClass();
        composer.d0(-231092055);
        // Only onSubmit's slot is computed, and onDismiss's bit 16 comes from changed. With
        // changed 0, dirty & 19 is 4 or 2 and never 18, so the body runs.
        int dirty = (composer.h(onSubmit) ? 4 : 2) | changed;
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            Object reasonsValue = composer.O();
            Object empty = ComposerSentinel.EMPTY;
            if (reasonsValue == empty) {
                // Both states are created only on the EMPTY path; otherwise the stored objects are
                // reused with whatever values they hold.
                reasonsValue = StateFactory.mutableStateOf(Defaults.EMPTY_LIST);
                composer.l0(reasonsValue);
            }
            StateHolder reasonsState = (StateHolder) reasonsValue;
            Object commentValue = composer.O();
            if (commentValue == empty) {
                commentValue = StateFactory.mutableStateOf("");
                composer.l0(commentValue);
            }
            StateHolder commentState = (StateHolder) commentValue;
            TypeArgs.dialog(onDismiss, null, SignatureWriter.composableLambda(1904254968, new DetailSectionRenderer(onSubmit, reasonsState, commentState, (byte) 2), composer), composer, 390, 2);
        } else {
            composer.W();
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.block = new RecomposeCallback((byte) 20, changed, onSubmit, onDismiss);
        }
    }

}
