/*
 * Gathers many small callbacks behind one three-argument invoke, and the byte kind picks which
 * body runs. Most kinds take a scope or state object, a Composer and an Integer of flags. When the
 * Composer's T check passes they emit content, most often one string-resource label through
 * ComposeIcons.text; otherwise they call W and emit nothing. Kind 3 emits nothing on either
 * branch. Kinds 1 and 2 are instead layout steps: they measure a child with a 10-dp margin on one
 * axis and return whatever newBitmapAlias builds.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import com.zalsano.app.plus.R;

/**
 * The same class serves every kind, so the casts inside invoke rely on the caller passing the
 * argument types that kind expects; any other type fails with ClassCastException at the cast.
 */
public final class ComposeLambdaDispatcher implements ItemModifier {
    /**
     * Values 0 to 28 each have their own case. Any other byte value, negatives included, runs the
     * default branch.
     */
    public final byte kind;

    public ComposeLambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns Unit for every composable kind, and the newBitmapAlias result for kinds 1 and 2. The
     * locals set up here are shared by several cases: lambdaFn is the node factory for kinds 0 and
     * 13, and fillSize (which is EmptyModifier.instance, not a fill modifier) is the base for kind
     * 12. The local two feeds both kind 0's wc1 and kind 4's flag bits.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        // t91.h is passed unchanged as the third argument of newBitmapAlias in kinds 1 and 2.
        t91 singleton = t91.h;
        NodeSupplier lambdaFn = NodeFactories.constructor;
        EmptyModifier fillSize = EmptyModifier.instance;
        int two = 2;
        Unit unit = Unit.INSTANCE;

        // kind selects which composable body runs
        switch (kind) {

            // Header row: full size, padded first by the incoming insets and then by
            // paddingSymmetric with 32 and 0. It holds a title and a subtitle spaced 12 apart and
            // aligned by verticalCenter.
            case 0:
            {
                PaddingValues insets = (PaddingValues) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                // Throws NullPointerException here if insets is null, before anything touches the
                // composer.
                insets.getClass();
                // The code fills the two bits of mask 6 only when both are clear: 4 if
                // composer.f(insets) is true, 2 otherwise. Flags that already set either bit are
                // kept as passed.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(insets) ? 4 : 2;
                }
                // The second argument is false only when bits 0, 1 and 4 (mask 0x13) read exactly
                // 18. Example: incoming flags 16 become 18 when f returns false, and 18 & 0x13 =
                // 18 gives false. When f returns true they become 20, and 20 & 0x13 = 16 gives
                // true.
                if (composer.T(intValue & 1, (intValue & 0x13) != 18)) {
                    Modifier modifier5 = ComposeInternal.paddingSymmetric(ComposeInternal.paddingValues(SizeModifiers.fillMaxSize, insets), 32.0F, 0.0F, 2);
                    Alignment.Vertical verticalAlign = CoroutineScopeHolder.verticalCenter;
                    RowPolicy boxMeasurePolicy = RowPolicies.forRow(new SpacedArrangement(12.0F, false, new wc1((byte) two)), verticalAlign, composer, 54);
                    // Long.hashCode folds the 64-bit compound key hash into an int by XORing its
                    // high and low halves; the result is boxed below for the key-hash setter.
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalScope compositionContext = composer.l();
                    Modifier materialized = CommonSupport.materializeModifier(composer, modifier5);
                    UiNodeHolder.companion.getClass();
                    composer.f0();
                    // After f0, a new node is built from lambdaFn only while getInserting() is
                    // true; otherwise o0 is called instead.
                    if (composer.getInserting()) {
                        composer.k(lambdaFn);
                    } else {
                        composer.o0();
                    }
                    // The measure policy, the locals and the key hash are written before
                    // applyPending, and the modifier after it. Kind 13 uses the same sequence.
                    NodeUpdates.set(NodeSetters.measurePolicy, composer, boxMeasurePolicy);
                    NodeUpdates.set(NodeSetters.locals, composer, compositionContext);
                    Integer boxedHash = keyHash;
                    NodeUpdates.set(NodeSetters.compositeKeyHash, composer, boxedHash);
                    NodeUpdates.applyPending(composer);
                    NodeUpdates.set(NodeSetters.modifier, composer, materialized);
                    // Title and subtitle both use Spacing.of(3) and theme typography. Only the
                    // subtitle passes a colour, the theme's muted one, where the title passes 0L.
                    String title = QuestionComposables.getStringResource(R.string.home_title, composer);
                    TextStyle typo = ((AppTheme) composer.j(ThemeLocals.current)).typography.headline;
                    ComposeIcons.text(title, null, 0L, 0L, null, null, 0L, Spacing.of(3), 0L, 0, false, 0, 0, typo, composer, 0, 0, 130046);
                    String sub = QuestionComposables.getStringResource(R.string.home_subtitle, composer);
                    TextStyle typoSub = ((AppTheme) composer.j(ThemeLocals.current)).typography.body;
                    ComposeIcons.text(sub, null, ((AppTheme) composer.j(ThemeLocals.current)).colors.muted, 0L, null, null, 0L, Spacing.of(3), 0L, 0, false, 0, 0, typoSub, composer, 0, 0, 130042);
                    // q(true) comes after both texts, just as kind 13 calls it after its
                    // indicator.
                    composer.q(true);
                } else {
                    composer.W();
                }
                return unit;
            }

            // Horizontal margin layout. padPx is 10 dp converted by dpToPx, and the child is
            // measured with ConstraintsOps.offset, taking padPx << 1 on the horizontal argument
            // and 0 on the vertical one.
            case 1:
            {
                SizedBitmapFactory bitmapFactory = (SizedBitmapFactory) first;
                MeasurableChild container = (MeasurableChild) second;
                ConstraintsBox constraintsBox = (ConstraintsBox) third;
                int padPx = bitmapFactory.dpToPx(10.0f);
                long constraints = constraintsBox.packed;
                MeasuredChild measured = container.measure(ConstraintsOps.offset(constraints, padPx << 1, 0));
                int height = measured.height;
                // The reported width removes the same 2 * padPx used in the offset. Example: padPx
                // 20 gives an offset of 40, so a child measured 300 wide is reported as 260 wide
                // at its own height. OffsetPlacement receives padPx and mode byte 0.
                return bitmapFactory.newBitmapAlias(measured.width - (padPx << 1), height, singleton, new OffsetPlacement(measured, padPx, (byte) 0));
            }

            // Vertical counterpart of kind 1: padPx << 1 goes to the vertical offset argument, and
            // the height is reduced instead of the width.
            case 2:
            {
                SizedBitmapFactory bitmapFactory = (SizedBitmapFactory) first;
                MeasurableChild container = (MeasurableChild) second;
                ConstraintsBox constraintsBox = (ConstraintsBox) third;
                int padPx = bitmapFactory.dpToPx(10.0f);
                long constraints = constraintsBox.packed;
                MeasuredChild measured = container.measure(ConstraintsOps.offset(constraints, 0, padPx << 1));
                int height = measured.height - (padPx << 1);
                // Example: with padPx 20, a child measured 100 tall is reported as 60 tall at its
                // full measured width. OffsetPlacement gets mode byte 1.
                return bitmapFactory.newBitmapAlias(measured.width, height, singleton, new OffsetPlacement(measured, padPx, (byte) 1));
            }

            // Emits nothing even when its check passes; only the failing branch calls W. Here the
            // mask is 0x11, compared against 16: flags 16 give false, while flags 17 give 17 &
            // 0x11 = 17, which is true. Unlike the label kinds, it does not null-check owner.
            case 3:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                }
                return unit;
            }

            // Divider line. The chain starts with paddingSymmetric using 0 and
            // SpacingDefaults.verticalInset, then fills the width, then takes lineThickness as its
            // height, then gets a tinted.tint background in a rectangle shape. The finished
            // modifier is handed to ProvideLocals.
            case 4:
            {
                DividerSpec tinted = (DividerSpec) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                // Same flag filling as kind 0, keyed on tinted, with two (2) when
                // composer.f(tinted) is false.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(tinted) ? 4 : two;
                }
                if (composer.T(intValue & 1, (intValue & 0x13) != 18)) {
                    EmptyModifier fillAll = EmptyModifier.instance;
                    float resPtr = 0.0F;
                    Modifier chain = ComposeInternal.paddingSymmetric(fillAll, resPtr, SpacingDefaults.verticalInset, 1);
                    chain = SizeModifiers.fillMaxWidth(chain, 1.0F);
                    chain = SizeModifiers.height(chain, SpacingDefaults.lineThickness);
                    Modifier boxContent = BackgroundModifiers.background(chain, tinted.tint, ShapeDefaults.rectangle);
                    ComposeLocals.ProvideLocals(boxContent, composer, 0);
                } else {
                    composer.W();
                }
                return unit;
            }

            // Label kinds all follow one pattern. They null-check the first argument and run the T
            // check with mask 0x11 against 16; on failure they call W and return early. On success
            // they render one string resource through ComposeIcons.text with default styling. This
            // kind shows save.
            case 5:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                // Throws NullPointerException if owner is null, even though owner is not used
                // afterwards.
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Kinds 6, 7, 8, 10 and 25 all render the same cancel label.
            case 6:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 7:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 8:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Label for deleting a project.
            case 9:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.project_delete, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 10:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Label for cancelling a queue, a different string from the plain cancel kinds.
            case 11:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.queue_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 12:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                // Stopping indicator. A circular progress of size 14 with stroke 2 comes first,
                // then the prompt_stopping text, padded by 8 as the first argument of
                // paddingEdges. Both modifiers start from fillSize, which is
                // EmptyModifier.instance.
                Modifier spinner = SizeModifiers.size(fillSize, 14.0f);
                float strokeWidth = 2.0f;
                ProgressIndicators.circular(spinner, 0L, strokeWidth, 0, 0.0f, composer, 390, 58);
                String text = QuestionComposables.getStringResource(R.string.prompt_stopping, composer);
                Modifier cap = ComposeInternal.paddingEdges(fillSize, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                ComposeIcons.text(text, cap, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                return unit;
            }

            // Loading box. A full-width box padded 16 on all sides uses resolveStyle(center,
            // false) as its measure policy, and holds one circular progress indicator padded 4.
            // The node is emitted by the same sequence as kind 0.
            case 13:
            {
                ValuePair state = (ValuePair) first;
                Composer composer2 = (Composer) second;
                int intValue = (Integer) third;
                // The ValuePair is only null-checked; nothing else reads it.
                state.getClass();
                if (!composer2.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer2.W();
                    return unit;
                }
                EmptyModifier defaultModifier6 = EmptyModifier.instance;
                Modifier horizontalFill = ComposeInternal.paddingAll(SizeModifiers.fillMaxWidth(defaultModifier6, 1.0f), 16.0f);
                Style resolvedStyle = ComposeLocals.resolveStyle(CoroutineScopeHolder.center, false);
                int keyHash = Long.hashCode(composer2.getCompoundKeyHash());
                CompositionLocalScope probeContext2 = composer2.l();
                Modifier materialized6 = CommonSupport.materializeModifier(composer2, horizontalFill);
                UiNodeHolder.companion.getClass();
                composer2.f0();
                if (composer2.getInserting()) {
                    composer2.k(lambdaFn);
                } else {
                    composer2.o0();
                }
                NodeUpdates.set(NodeSetters.measurePolicy, composer2, resolvedStyle);
                NodeUpdates.set(NodeSetters.locals, composer2, probeContext2);
                Integer boxedHash = keyHash;
                NodeUpdates.set(NodeSetters.compositeKeyHash, composer2, boxedHash);
                NodeUpdates.applyPending(composer2);
                NodeUpdates.set(NodeSetters.modifier, composer2, materialized6);
                Modifier gap = ComposeInternal.paddingAll(defaultModifier6, 4.0f);
                ProgressIndicators.circular(gap, 0L, 0.0f, 0, 0.0f, composer2, 6, 62);
                composer2.q(true);
                return unit;
            }

            // Kinds 14 and 22 and the default branch all show retry.
            case 14:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Kinds 15 to 18 are the rating actions: send, remove, cancel and save.
            case 15:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.rating_send, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // The only label kind that passes a colour: the theme's error colour stands in for the
            // 0L default.
            case 16:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                String text = QuestionComposables.getStringResource(R.string.rating_remove, composer);
                AppTheme styleSnapshot = (AppTheme) composer.j(ThemeLocals.current);
                long removeColor = styleSnapshot.colors.error;
                ComposeIcons.text(text, null, removeColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                return unit;
            }

            case 17:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.dialog_rating_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 18:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.dialog_rating_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // The first argument stays a plain Object, so this kind accepts any non-null value
            // there instead of requiring a RowScope.
            case 19:
            {
                Object field = first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                field.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.limit_field, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Label for removing a limit.
            case 20:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.limit_remove, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Same save label as kind 5.
            case 21:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 22:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Section heading taken from dialogs_title and drawn through
            // SharedHelpers.sectionTitle instead of ComposeIcons.text.
            case 23:
            {
                ValuePair state = (ValuePair) first;
                Composer composer2 = (Composer) second;
                int intValue = (Integer) third;
                state.getClass();
                if (!composer2.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer2.W();
                    return unit;
                }
                String title = QuestionComposables.getStringResource(R.string.dialogs_title, composer2);
                SharedHelpers.sectionTitle(title, null, composer2, 0, 2);
                return unit;
            }

            // Kinds 24 and 28 both show top_up.
            case 24:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.top_up, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 25:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Kinds 26 and 27 label the files root and the action of going to it.
            case 26:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.files_root, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 27:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.files_to_root, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            case 28:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.top_up, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }

            // Reached by any kind above 28 or below 0, and renders retry.
            default:
            {
                RowScope owner = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                owner.getClass();
                if (!composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.W();
                    return unit;
                }
                ComposeIcons.text(QuestionComposables.getStringResource(R.string.retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
        }
    }
}
