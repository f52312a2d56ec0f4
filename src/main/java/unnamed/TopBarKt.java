/*
 * Draws a Jetpack Compose top app bar by hand. topBarWithDefaults resolves the default height,
 * insets padding, colors and shape, then calls topBar. topBar checks the height, builds the
 * container node and hands off to topBarContent, which lays out three child boxes for the
 * navigation icon, the title and the actions. Each function opens a restart group, packs
 * per-parameter change bits into int words and skips its body when every tracked slot reads
 * unchanged; on exit it attaches a block capturing all its arguments to the observer the composer
 * returns. Remembered values are rebuilt only when the slots they depend on report a change or
 * nothing was stored yet, and the bit words passed to a callee are shifted so that each argument's
 * bits land in the callee's slot for it.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.WeakHashMap;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;

public abstract class TopBarKt {

    public static final float defaultPadding;

    static {
        new CubicBezierEasing(0.8F, 0.0F, 0.8F, 0.15F);
        defaultPadding = 12.0F;
    }

    /**
     * Change bits use three-bit slots, where slot k of i or i2 starts at bit 3k+1. Below, a slot
     * gets 2 shifted into place when the composer reports its argument unchanged and 4 when
     * changed; a slot the caller already filled is kept as passed. For example, title in slot 1
     * reads 16 or 32.
     */
    public static final void topBar(Modifier modifier, ComposableLambda title, TextStyle titleStyle, TextStyle subtitleStyle,
                                    ComposableLambda navigationIcon, ComposableLambda actions, float customHeight,
                                    Shape shape, PaddingValues contentPadding, TopAppBarColors colors,
                                    Composer composer, int i, int i2) {
        Alignment.Horizontal localKey = CoroutineScopeHolder.localKey;
        composer.startRestartGroup(703932376);
        // Change-tracking bits for each parameter
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(title) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(titleStyle) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changedInstance(null) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            dirty |= composer.changed(subtitleStyle) ? 16384 : 8192;
        }
        // localKey is not a parameter, yet it still takes the sixth slot, so a change the composer
        // reports for it also makes the body run.
        if ((196608 & i) == 0) {
            dirty |= composer.changed(localKey) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            dirty |= composer.changedInstance(navigationIcon) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            dirty |= composer.changedInstance(actions) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            dirty |= composer.changed(customHeight) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            dirty |= composer.changed(shape) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((i2 & 6) == 0) {
            dirty2 = i2 | (composer.changed(contentPadding) ? 4 : 2);
        } else {
            dirty2 = i2;
        }
        if ((i2 & 48) == 0) {
            dirty2 |= composer.changed(colors) ? 32 : 16;
        }
        // dirty3 adds a third slot for a fixed null argument after contentPadding and colors.
        int dirty3 = (i2 & 384) == 0 ? dirty2 | (composer.changed(null) ? 256 : 128) : dirty2;
        // The body runs when the force bit 0 is set or any slot differs from unchanged. The mask
        // keeps bit 0 and the low bit of each slot, and 306783378 is that low bit set in all ten
        // slots of dirty with bit 0 clear; 147 and 146 do the same for the three slots of dirty3.
        if (composer.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378 || (dirty3 & 147) != 146)) {
            // Masking off the sign bit and comparing with the bit pattern of positive infinity
            // rejects both infinities, and NaN is caught by the first test. On failure the
            // precondition is reported and nothing is emitted.
            if (Float.isNaN(customHeight) || (Float.floatToRawIntBits(customHeight) & Integer.MAX_VALUE) >= 2139095040) {
                Preconditions.require("The expandedHeight is expected to be specified and finite");
                return;
            }
            int extraBits = dirty3 & 896;
            // The derived color state is rebuilt when the colors slot reads changed (32) or the
            // third dirty3 slot does (256).
            boolean colorsChanged = ((dirty3 & 112) == 32) | (extraBits == 256);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            // This pattern repeats throughout: a stored value is reused across recompositions
            // unless its key changed or the slot still holds ComposerCompanion.Empty, as it does
            // on first composition.
            if (colorsChanged || objRememberedValue == empty) {
                objRememberedValue = SnapshotStates.derivedStateOf(new ColorSelector(colors, (byte) 0));
                composer.updateRememberedValue(objRememberedValue);
            }
            // The current value of the derived color state feeds TextStyleFactory.create, and the
            // State it returns is the one the draw-behind object below is built from.
            State providerValueValues = TextStyleFactory.create(((ColorValue) ((State) objRememberedValue).getValue()).value, MotionTokens.spec(3, composer), composer, 0);
            // actions is wrapped here, and topBarContent receives this wrapper rather than the raw
            // lambda.
            ComposableLambda composableLambda = LazyUtils.rememberComposableLambda(1222546095, new ComposableWrapper(actions, (byte) 2), composer);
            composer.startReplaceableGroup(-1473335574);
            composer.endReplaceableGroup(false);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifierThen = modifier.then(companion);
            // The draw-behind object is keyed on the State built above, so a new State gives a new
            // draw object.
            boolean zChanged = composer.changed(providerValueValues);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new TopBarContainerDraw(providerValueValues, (byte) 11);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Modifier modifierDrawn = ModifierFactory.drawBehind(modifierThen, (SuspendFunction) objRememberedValue2);
            Object objRememberedValue3 = composer.rememberedValue();
            // The pointer lambda and the pointer handler have no keys, so each is created once and
            // then kept at this call site.
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new PointerLambda((byte) 29);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Modifier modifierDraggable = DragModifiers.draggable(modifierDrawn, false, (SuspendFunction) objRememberedValue3);
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = PointerHandlers.defaultHandler;
                composer.updateRememberedValue(objRememberedValue4);
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) objRememberedValue4;
            Modifier modifierPointerInput = PointerModifiers.pointerInput(modifierDraggable, Unit.INSTANCE, pointerInputEventHandler);
            MeasurePolicy measurePolicyResolveStyle = ComposeLocals.resolveStyle(CoroutineScopeHolder.styleKey, false);
            // Node setup order: the compound key hash and local scope are read and the modifier is
            // materialized before the node starts. An inserting composition creates a fresh layout
            // node while others reuse the existing one, and then the measure policy, local scope,
            // hash and modifier are written to it.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ModifierSupport.materialize(composer, modifierPointerInput);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodeFactory.Constructor);
            } else {
                composer.useNode();
            }
            Updater.set(SetterKeys.setMeasurePolicy, composer, measurePolicyResolveStyle);
            Updater.set(SetterKeys.setLocalScope, composer, currentCompositionLocalScope);
            Integer hash = hashCode;
            Updater.set(SetterKeys.setHash, composer, hash);
            Updater.updateHash(composer);
            Updater.set(SetterKeys.setModifier, composer, modifierMaterialize);
            // The inner modifier applies contentPadding and then clips. It goes to topBarContent
            // and is not set on this container node.
            Modifier modifierClip = ModifierUtils.clip(PaddingModifiers.paddingValues(companion, contentPadding));
            // The float provider is rebuilt only when the third dirty3 slot reads changed (256).
            boolean zChanged2 = extraBits == 256;
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue5 == empty) {
                objRememberedValue5 = new FloatProvider((byte) 0);
                composer.updateRememberedValue(objRememberedValue5);
            }
            FloatSupplier scrollState = (FloatSupplier) objRememberedValue5;
            // Only the four content colors are read from colors here, and they reach topBarContent
            // as plain longs.
            long navigationIconContentColor = colors.navigationIconContentColor;
            long titleContentColor = colors.titleContentColor;
            long actionIconContentColor = colors.actionIconContentColor;
            long subtitleContentColor = colors.subtitleContentColor;
            Object objRememberedValue6 = composer.rememberedValue();
            if (objRememberedValue6 == empty) {
                objRememberedValue6 = new ComposeCallback((byte) 12);
                composer.updateRememberedValue(objRememberedValue6);
            }
            ComposeAction scrollBehavior = (ComposeAction) objRememberedValue6;
            // dirty << 15 moves title, titleStyle, the null slot and subtitleStyle from bits 4-15
            // to bits 19-30, so a changed title (32) arrives as 1048576. In the second word, dirty
            // >> 9 moves the localKey slot to bits 7-9, and dirty >> 3 moves navigationIcon,
            // customHeight and shape to bits 16-18, 22-24 and 25-27; the constant fills the other
            // slots.
            int i3 = dirty >> 3;
            topBarContent(modifierClip, scrollState, navigationIconContentColor, titleContentColor, subtitleContentColor, actionIconContentColor, title, titleStyle, subtitleStyle, scrollBehavior, navigationIcon, composableLambda, customHeight, shape, composer, (dirty << 15) & 0x7ff80000,
                    ((dirty >> 9) & 0x380) | 0x186c36 | (i3 & 0x70000) | (i3 & 0x1c00000) | (i3 & 0xe000000));
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RememberObserver endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The block captures every argument and both original flag words, not the computed
            // dirty bits.
            endRestartGroup.block = new TopBarLambda(modifier, title, titleStyle, subtitleStyle, navigationIcon, actions, customHeight, shape, contentPadding, colors, i, i2);
        }
    }

    /**
     * Bit 8 of i2 marks actions as omitted by the caller, and the other optional values are
     * replaced only when the defaults branch below runs.
     */
    public static final void topBarWithDefaults(final ComposableLambda title, final Modifier modifier, final ComposableLambda navigationIcon, ComposableLambda actions, float expandedHeight, PaddingValues contentPadding, TopAppBarColors colors, Shape shape, Composer composer, final int i, final int i2) {
        composer.startRestartGroup(660588393);
        // The modifier slot (bits 4-6) is set to 48, which carries both its 16 and 32 bits,
        // without comparing modifier.
        int i3 = i | 48;
        int actionsDefault = i2 & 8;
        ComposableLambda actions2;
        if (actionsDefault != 0) {
            // 3120 is that 48 plus 3072 for the actions slot (bits 10-12), which is filled without
            // comparing actions.
            i3 = i | 3120;
            actions2 = actions;
        } else if ((i & 3072) == 0) {
            actions2 = actions;
            i3 |= composer.changedInstance(actions) ? 2048 : 1024;
        } else {
            actions2 = actions;
        }
        // The constant marks the remaining slots before the skip test. 0x2492493 and 38347922 test
        // bit 0 and the low bit of each of nine slots, as in topBar.
        int i4 = i3 | 0x6c96000;
        Modifier modifier2;
        PaddingValues paddingValues;
        Shape shape2;
        TopAppBarColors topAppBarColors;
        if (composer.shouldExecute(i4 & 1, (0x2492493 & i4) != 38347922)) {
            composer.startDefaults();
            int i5;
            // When bit 0 of i is set and the composer is not skipping, every value the caller
            // passed is kept and the defaults group is skipped. Both branches clear the bits
            // 0x3f0000 in i5.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                paddingValues = contentPadding;
                topAppBarColors = colors;
                shape2 = shape;
                i5 = i4 & ~0x3f0000;
                modifier2 = modifier;
            } else {
                // Otherwise every optional value is replaced, including a caller-supplied height,
                // modifier, padding, colors and shape. actions becomes TestTags.emptyContent only
                // when it is marked omitted.
                actions2 = actionsDefault != 0 ? TestTags.emptyContent : actions2;
                expandedHeight = TopBarDefaults.expandedHeight;
                WeakHashMap holders = ComposeCache.holders;
                WindowInsets systemBars = QuestionComposables.themeOf(composer).systemBars;
                WindowInsets displayCutout = QuestionComposables.themeOf(composer).displayCutout;
                // The default padding comes from the union of the theme's system-bar and
                // display-cutout insets.
                UnionInsets unionInsets = new UnionInsets(systemBars, displayCutout);
                paddingValues = new PaddingValues(unionInsets, 31);
                AppTheme.Colors palette = ((AppTheme) composer.consume(ThemeLocals.local)).colors;
                TopAppBarColors cached = palette.defaultTopAppBarColors;
                // The default colors are built once from six palette colors and stored on the
                // palette, so later calls with the same palette reuse that instance.
                topAppBarColors = cached == null
                        ? (palette.defaultTopAppBarColors = new TopAppBarColors(ColorTokens.colorFor(palette, 34), ColorTokens.colorFor(palette, 36), ColorTokens.colorFor(palette, 17), ColorTokens.colorFor(palette, 17), ColorTokens.colorFor(palette, 18),
                        ColorTokens.colorFor(palette, 18))) : cached;
                i5 = i4 & ~0x3f0000;
                shape2 = TopBarDefaults.shape;
                modifier2 = ModifierCompanion.INSTANCE;
            }
            composer.endDefaults();
            // The height falls back to TopBarDefaults.expandedHeight when FloatUtils.isEqual
            // matches it against NaN or positive infinity, ahead of topBar's own finite check. Of
            // i5 only the actions slot is forwarded, moved from bits 10-12 to topBar's bits 22-24,
            // and the rest of both words are constants.
            topBar(modifier2, title, IconDefaults.iconStyle(12, composer), TextStyle.Companion.getDefault(), navigationIcon, actions2,
                    !FloatUtils.isEqual(expandedHeight, Float.NaN) && !FloatUtils.isEqual(expandedHeight, Float.POSITIVE_INFINITY) ? expandedHeight : TopBarDefaults.expandedHeight, shape2, paddingValues, topAppBarColors, composer,
                    ((i5 << 12) & 0x1c00000) | 0x301b6c36, 384);
        } else {
            composer.skipToGroupEnd();
            paddingValues = contentPadding;
            topAppBarColors = colors;
            shape2 = shape;
            modifier2 = modifier;
        }
        RememberObserver endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The block carries the values resolved in this pass, defaults included, together with
            // the original i and i2.
            endRestartGroup.block = new TopBarWithDefaultsLambda(title, modifier2, navigationIcon, actions2, expandedHeight, paddingValues, topAppBarColors, shape2, i, i2);
        }
    }

    /**
     * Slots are laid out as in topBar. The scrollState slot is filled with changed when bit 64 of
     * i is clear and with changedInstance when it is set.
     */
    public static final void topBarContent(final Modifier modifier, final FloatSupplier scrollState, long navigationIconContentColor, long titleContentColor, long subtitleContentColor, long actionIconContentColor, final ComposableLambda title, final TextStyle titleStyle, final TextStyle textStyle, final ComposeAction scrollBehavior, final Function2 navigationIcon, final Function2 actions, final float expandedHeight, final Shape shape, Composer composer, final int i, final int i2) {
        Object center = ModifierFactory.center;
        Alignment.Horizontal localKey = CoroutineScopeHolder.localKey;
        composer.startRestartGroup(239553141);
        // Change-tracking bits for each parameter
        int dirty;
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= ((i & 64) == 0 ? composer.changed(scrollState) : composer.changedInstance(scrollState)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(navigationIconContentColor) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changed(titleContentColor) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.changed(subtitleContentColor) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= composer.changed(actionIconContentColor) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            dirty |= composer.changedInstance(title) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            dirty |= composer.changed(titleStyle) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            dirty |= composer.changed(textStyle) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((i2 & 6) == 0) {
            dirty2 = i2 | (composer.changedInstance(scrollBehavior) ? 4 : 2);
        } else {
            dirty2 = i2;
        }
        if ((i2 & 48) == 0) {
            // center, localKey, 0 and false are not parameters, yet each gets a dirty3 slot, and
            // the first three of them take part in the measure-policy key below.
            dirty2 |= composer.changed(center) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            dirty2 |= composer.changed(localKey) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            dirty2 |= composer.changed(0) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            dirty2 |= composer.changed(false) ? 16384 : 8192;
        }
        if ((i2 & 196608) == 0) {
            dirty2 |= composer.changedInstance(navigationIcon) ? 131072 : 65536;
        }
        if ((i2 & 1572864) == 0) {
            dirty2 |= composer.changedInstance(actions) ? 1048576 : 524288;
        }
        if ((i2 & 12582912) == 0) {
            dirty2 |= composer.changed(expandedHeight) ? 8388608 : 4194304;
        }
        int dirty3 = (i2 & 100663296) == 0 ? dirty2 | (composer.changed(shape) ? 67108864 : 33554432) : dirty2;
        // The skip test matches topBar's: 306783378 covers the ten slots of dirty and 38347922 the
        // nine slots of dirty3, each with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378 || (38347923 & dirty3) != 38347922)) {
            // The measure policy is rebuilt when scrollState, center, localKey, the constant 0,
            // expandedHeight or shape reports changed. For an identity-compared scrollState the
            // value is compared again here.
            boolean policyChanged = ((dirty & 112) == 32 || ((dirty & 64) != 0 && composer.changed(scrollState)))
                    | ((dirty3 & 112) == 32) | ((dirty3 & 896) == 256) | ((dirty3 & 7168) == 2048)
                    | ((29360128 & dirty3) == 8388608) | ((234881024 & dirty3) == 67108864);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (policyChanged || objRememberedValue == empty) {
                // The ScopeHolder becomes the measure policy of the outer node and is built from
                // scrollState, expandedHeight and shape.
                objRememberedValue = new ScopeHolder(scrollState, expandedHeight, shape);
                composer.updateRememberedValue(objRememberedValue);
            }
            ScopeHolder scopeHolder = (ScopeHolder) objRememberedValue;
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize = ModifierSupport.materialize(composer, modifier);
            composer.startReusableNode();
            boolean z = composer.getInserting();
            // One node constructor serves the outer node and all three child boxes.
            NodeConstructor nodeFactory = LayoutNodeFactory.Constructor;
            if (z) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ob0 setterKey = SetterKeys.setMeasurePolicy;
            Updater.set(setterKey, composer, scopeHolder);
            ob0 setterKey2 = SetterKeys.setLocalScope;
            Updater.set(setterKey2, composer, currentCompositionLocalScope);
            Integer hash = hashCode;
            ob0 setterKey3 = SetterKeys.setHash;
            Updater.set(setterKey3, composer, hash);
            Updater.updateHash(composer);
            ob0 setterKey4 = SetterKeys.setModifier;
            Updater.set(setterKey4, composer, modifierMaterialize);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The navigation-icon box is tagged navigationIcon and has 4 of padding on its first
            // edge; each child box resolves its own measure policy from styleKey.
            Modifier modifierTestTag3 = PaddingModifiers.paddingFrom(TestTags.testTag(companion, "navigationIcon"), 4.0F, 0.0F, 0.0F, 0.0F, 14);
            Key styleKey = CoroutineScopeHolder.styleKey;
            MeasurePolicy measurePolicyResolveStyle = ComposeLocals.resolveStyle(styleKey, false);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize2 = ModifierSupport.materialize(composer, modifierTestTag3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setterKey, composer, measurePolicyResolveStyle);
            Updater.set(setterKey2, composer, currentCompositionLocalScope2);
            // Child nodes write their hash through NodeUpdates.setCompositeKeyHash instead of the
            // set-then-updateHash pair used for the outer node.
            NodeUpdates.setCompositeKeyHash(hashCode2, composer, setterKey3, composer);
            Updater.set(setterKey4, composer, modifierMaterialize2);
            ProvidableCompositionLocal contentColor = IconLocals.contentColor;
            // navigationIconContentColor is provided as the content color only inside this box.
            // The flag word moves the navigationIcon slot from dirty3 bits 16-18 to bits 4-6, so a
            // changed 131072 becomes 32, and it also sets 8.
            CompositionLocalKt.CompositionLocalProvider(contentColor.provides(ColorValue.boxed(navigationIconContentColor)), navigationIcon, composer, 8 | ((dirty3 >> 12) & 112));
            composer.endReplaceableGroup(true);
            // The title section gets its own replaceable group around the title box.
            composer.startReplaceableGroup(408669108);
            Modifier modifierPaddingHorizontal = PaddingModifiers.paddingHorizontal(TestTags.testTag(companion, "title"), 4.0F, 0.0F, 2);
            composer.startReplaceableGroup(-402447002);
            composer.endReplaceableGroup(false);
            Modifier modifierThen = modifierPaddingHorizontal.then(companion);
            // The scroll-behavior handler is rebuilt only when the scrollBehavior slot, the first
            // in dirty3, reads changed (4), and that handler drives the scrollable modifier on the
            // title box.
            boolean behaviorChanged = (dirty3 & 14) == 4;
            Object objRememberedValue2 = composer.rememberedValue();
            if (behaviorChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new ScrollBehaviorHandler(scrollBehavior, (byte) 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Modifier modifierScrollable = ScrollModifiers.scrollable(modifierThen, (SuspendFunction) objRememberedValue2);
            MeasurePolicy measurePolicyResolveStyle2 = ComposeLocals.resolveStyle(styleKey, false);
            int hashCode3 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope currentCompositionLocalScope3 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize3 = ModifierSupport.materialize(composer, modifierScrollable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setterKey, composer, measurePolicyResolveStyle2);
            Updater.set(setterKey2, composer, currentCompositionLocalScope3);
            NodeUpdates.setCompositeKeyHash(hashCode3, composer, setterKey3, composer);
            Updater.set(setterKey4, composer, modifierMaterialize3);
            // The title gets titleContentColor and titleStyle. The flags move titleContentColor
            // from bits 10-12, titleStyle from bits 22-24 and title from bits 19-21 into the
            // callee's first three slots.
            TextProviders.provideContentColorTextStyle(titleContentColor, titleStyle, title, composer, ((dirty >> 9) & 14) | ((dirty >> 18) & 112) | ((dirty >> 12) & 896));
            composer.endReplaceableGroup(true);
            // The groups close in the reverse order of opening: first the title box, then the
            // group started for the title section.
            composer.endReplaceableGroup(false);
            // The actions box is tagged actionIcons and has 4 of padding on its third edge.
            Modifier modifierPaddingFrom = PaddingModifiers.paddingFrom(TestTags.testTag(companion, "actionIcons"), 0.0F, 0.0F, 4.0F, 0.0F, 11);
            MeasurePolicy measurePolicyResolveStyle3 = ComposeLocals.resolveStyle(styleKey, false);
            int hashCode4 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope currentCompositionLocalScope4 = composer.currentCompositionLocalScope();
            Modifier modifierMaterialize4 = ModifierSupport.materialize(composer, modifierPaddingFrom);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setterKey, composer, measurePolicyResolveStyle3);
            Updater.set(setterKey2, composer, currentCompositionLocalScope4);
            NodeUpdates.setCompositeKeyHash(hashCode4, composer, setterKey3, composer);
            Updater.set(setterKey4, composer, modifierMaterialize4);
            // actionIconContentColor applies only inside this box, and the actions slot moves from
            // dirty3 bits 19-21 to bits 4-6.
            CompositionLocalKt.CompositionLocalProvider(contentColor.provides(ColorValue.boxed(actionIconContentColor)), actions, composer, 8 | ((dirty3 >> 15) & 112));
            composer.endReplaceableGroup(true);
            // These two ends pair with the startReusableNode calls for the actions box and for the
            // outer node, in that order.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RememberObserver endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The block captures the original flag words i and i2 along with every argument.
            endRestartGroup.block = new TopBarContentLambda(modifier, scrollState, navigationIconContentColor, titleContentColor, subtitleContentColor, actionIconContentColor, title, titleStyle, textStyle, scrollBehavior, navigationIcon, actions, expandedHeight, shape, i, i2);
        }
    }
}
