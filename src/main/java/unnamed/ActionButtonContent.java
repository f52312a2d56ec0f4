/*
 * Renders small pieces of composable content, mostly button labels, chosen by a single action
 * code, so one class can serve as the content lambda at many call sites. Each branch casts the
 * receiver to the scope it expects and null-checks it. It then asks the composer, using bit masks
 * on the boxed change flags, whether the group must run. When it runs, the branch emits a text
 * label, sometimes after an icon, or in three lazy-list branches a paragraph or a bordered box.
 * Otherwise it skips the group, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import com.zalsano.app.plus.R;

/**
 * Implements the three-argument ItemModifier callback. The arguments are the receiver scope, then
 * the composer, then the boxed integer change flags. A wrong type fails with ClassCastException at
 * the cast in the chosen branch.
 */
public final class ActionButtonContent implements ItemModifier {

    /**
     * Branch selector read on every invoke. Codes 0 to 28 have their own case, and every other
     * byte, including negatives, reaches the default life-buoy support label. Several codes render
     * identical content: 1 and 27, 2 and 3, 8 and 24, 11 and 17, 12 and 19.
     */
    public final byte action;

    public ActionButtonContent(byte action) {
        this.action = action;
    }

    /**
     * Arguments are unpacked inside each branch rather than up front because the receiver type
     * differs. Most labels take a RowScope, case 4 a ColumnScope, cases 7, 22 and 23 a
     * LazyItemScope, and case 21 a SuspendFunction2 content lambda.
     */
    @Override
    public final Object invoke(Object recv, Object p1Obj, Object p2Obj) {
        byte action = this.action;

        Composer composer;
        int p2;

        // Shared return value; each case returns it whether it emitted content or skipped.
        Unit unit = Unit.INSTANCE;

        switch (action) {
            case 0: {
                // The cast comes first, so a receiver of the wrong type fails before the composer
                // is touched.
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                // getClass is called only for its implicit null check: a null receiver throws
                // NullPointerException here, although the scope is not otherwise used.
                rowScope.getClass();
                // The group runs unless the masked flags equal 16. With p2 = 16 (bit 4 set, bit 0
                // clear), 16 & 17 == 16 and the branch skips. With p2 = 17 or 0 the comparison
                // yields true and content is emitted. Bit 0 is also passed on its own as the first
                // argument.
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // The eraser icon is emitted before the label at size 18, the largest icon
                    // size used in this class.
                    AppIconsKt.icon("eraser", null, null, 18.0f, 0L, composer, 3126, 20);
                    // Unlike the plain-label branches, this text gets a paddingEdges modifier with
                    // 8 in its first edge slot, and it passes 48 and 262140 where plain labels
                    // pass 0 and 262142. The other icon branches use the same pair of constants,
                    // with 6 instead of 8.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.memory_clear, composer), LayoutUtils.paddingEdges(ModifierCompanion.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    // Each branch has this fallback, so a skipped group still ends through the
                    // composer rather than simply returning.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Plain label with no modifier argument. Cases 2 to 6, 8, 10 to 14, 16, 17,
                    // 19, 20 and 24 to 28 use the same call shape and differ only in the string
                    // resource.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Renders the same save label as case 3.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // Only this text branch expects a ColumnScope, so passing a RowScope here throws
                // ClassCastException.
                ColumnScope scope = (ColumnScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                scope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.memory_note_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.add, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.news_on_site, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                // Instead of a label, this lazy-list item builds a layout node with a border of 1
                // and padding of 16, holding a single spacer padded by 4.
                LazyItemScope cs = (LazyItemScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                cs.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    boolean isLive = false;
                    float padding16 = (float) 16.0;
                    // border is applied to the companion first, and padding wraps the result.
                    Modifier outerMod = LayoutUtils.padding(DrawUtils.border(modifierCompanion, (float) 1.0), padding16);
                    Style resolved = ComposeLocals.resolveStyle(CoroutineScopeHolder.Default, isLive);
                    // Long.hashCode folds the 64-bit compound key into an int by XOR of its high
                    // and low halves. The result is later written to the node under
                    // NodeSetters.KEY.
                    int pass = Long.hashCode(composer.getCompoundKeyHash());
                    // Scope state and the materialized modifier are captured before the node is
                    // started and are written to it below.
                    CompositionLocalMap scopeState = composer.currentScope();
                    UiModifier combined = ModifierUtils.materialize(composer, outerMod);
                    ComposeConstants.INSTANCE.getClass();
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting. Otherwise the
                    // existing node is reused through useNode.
                    if (composer.getInserting()) {
                        composer.createNode(NodeConstructor.DEFAULT);
                    } else {
                        composer.useNode();
                    }
                    // Style, scope and key are written before endNode, and the modifier after it.
                    OffsetUtils.set(NodeSetters.STYLE, composer, resolved);
                    OffsetUtils.set(NodeSetters.SCOPE, composer, scopeState);
                    Integer passKey = pass;
                    OffsetUtils.set(NodeSetters.KEY, composer, passKey);
                    OffsetUtils.endNode(composer);
                    OffsetUtils.set(NodeSetters.MODIFIER, composer, combined);
                    float spacerSize = (float) 4.0;
                    // The spacer is the only child emitted inside the node.
                    SpacerUtils.spacer(LayoutUtils.padding(modifierCompanion, spacerSize), 0L, 0.0f, 0, 0.0f, composer, 6, 62);
                    // endGroup(true) closes the node's group after its child spacer.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Renders the same retry label as case 24.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Play icon at 14, the smallest icon size here, followed by the queue_resume
                    // label padded by 6. Case 15 uses the same icon at 16.
                    AppIconsKt.icon("play", null, null, (float) 14.0, 0L, composer, 3126, 20);
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.queue_resume, composer), LayoutUtils.paddingEdges(ModifierCompanion.INSTANCE, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.queue_clear, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Renders the same queue_cancel label as case 17.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.queue_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Renders the same queue_save label as case 19.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.queue_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.question_browser_enter, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.question_skip, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    AppIconsKt.icon("play", null, null, (float) 16.0, 0L, composer, 3126, 20);
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.question_command_run, composer), LayoutUtils.paddingEdges(ModifierCompanion.INSTANCE, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.question_command_decline, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.queue_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Quote icon at 16 with a label padded by 6. Case 20 shows its counterpart,
                    // quote_remove, as a plain label without an icon.
                    AppIconsKt.icon("message-square-quote", null, null, (float) 16.0, 0L, composer, 3126, 20);
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.quote_add, composer), LayoutUtils.paddingEdges(ModifierCompanion.INSTANCE, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.queue_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.quote_remove, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                // Here the receiver is the content itself rather than a scope, so there is no
                // getClass null check.
                SuspendFunction2 content = (SuspendFunction2) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                // Bits 1 and 2 (mask 6) hold the receiver's change state. When both are clear, the
                // composer is asked and stores 4 for changed or 2 for unchanged. Example: p2 = 0
                // with changed content gives p2 = 4.
                if ((p2 & 6) == 0) {
                    int diffState = composer.changed(content) ? 4 : 2;
                    p2 |= diffState;
                }
                // Mask 19 adds bit 1 to the usual 17, so the group skips only when p2 & 19 == 18.
                // For example, p2 = 18 (unchanged, bit 4 set, bit 0 clear) skips, while p2 = 20
                // runs because 20 & 19 == 16.
                if (composer.shouldExecute(p2 & 1, (p2 & 19) != 18)) {
                    // Forwards p2 & 14, dropping bit 0 and bit 4. Example: p2 = 20 passes 4.
                    content.invoke(composer, p2 & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                ((LazyItemScope) recv).getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Lazy-list paragraph drawn through Equality.text instead of
                    // ComposeIcons.text. Cases 22 and 23 differ only in the string resource.
                    Equality.text(QuestionComposables.getStringResource(R.string.secrets_intro, composer), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                ((LazyItemScope) recv).getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    Equality.text(QuestionComposables.getStringResource(R.string.secrets_empty, composer), null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.take_newer, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.keep_mine, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.moderation_standing, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached by any action outside 0 to 28, including negative byte values, because the
            // switch has no explicit guard.
            default: {
                RowScope rowScope = (RowScope) recv;
                composer = (Composer) p1Obj;
                p2 = ((Integer) p2Obj);
                rowScope.getClass();
                if (composer.shouldExecute(p2 & 1, (p2 & 17) != 16)) {
                    // Life-buoy icon at 16 followed by the restriction_support label padded by 6,
                    // laid out like cases 15 and 18.
                    AppIconsKt.icon("life-buoy", null, null, (float) 16.0, 0L, composer, 3126, 20);
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.restriction_support, composer), LayoutUtils.paddingEdges(ModifierCompanion.INSTANCE, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
