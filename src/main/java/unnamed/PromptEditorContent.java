/*
 * Composes a prompt editor panel as a column: an optional item list, an editing row with a clear
 * button, an attachment box, the text field with its key handler, and a bottom row. The bottom row
 * holds either header content or the toggle, model picker and action buttons, then header editing
 * and a send control chosen by the send state. Each callback is kept in the composer's remembered
 * slot and rebuilt only when a captured input compares as changed or no value is stored yet.
 * Layout nodes open with f0 and close with q(true), while conditional parts sit in keyed groups
 * opened with c0 and closed with q(false).
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import com.zalsano.app.plus.R;

import java.util.List;

public final class PromptEditorContent implements jo1 {
    public final List items;
    public final PromptEditorState editor;
    public final boolean canUndo;
    public final PromptEditorConfig config;
    public final PanelState rowScope;
    public final f13 dialogState;
    public final DialogFileOpener actions;
    public final lo1 onCancel;
    public final lo1 onSend;
    public final un1 onDismiss;
    public final wk0 focus;
    public final jo1 content;
    public final HeaderContent headerContent;
    public final PanelOptions modifier;
    public final un1 onClose;
    public final List labels;
    public final ModelPicker picker;
    public final String modelName;
    public final boolean useNewDialogLabel;
    public final fo1 onModelSelected;
    public final lo1 onSecondaryAction;
    public final fo1 onEditAction;

    public PromptEditorContent(List items, PromptEditorState editor, boolean canUndo, PromptEditorConfig config,
            PanelState rowScope, f13 dialogState, DialogFileOpener actions, lo1 onCancel, lo1 onSend, un1 onDismiss,
            wk0 focus, jo1 content, HeaderContent headerContent, PanelOptions modifier, un1 onClose, List labels,
            ModelPicker picker, String modelName, boolean useNewDialogLabel, fo1 onModelSelected,
            lo1 onSecondaryAction, fo1 onEditAction) {
        this.items = items;
        this.editor = editor;
        this.canUndo = canUndo;
        this.config = config;
        this.rowScope = rowScope;
        this.dialogState = dialogState;
        this.actions = actions;
        this.onCancel = onCancel;
        this.onSend = onSend;
        this.onDismiss = onDismiss;
        this.focus = focus;
        this.content = content;
        this.headerContent = headerContent;
        this.modifier = modifier;
        this.onClose = onClose;
        this.labels = labels;
        this.picker = picker;
        this.modelName = modelName;
        this.useNewDialogLabel = useNewDialogLabel;
        this.onModelSelected = onModelSelected;
        this.onSecondaryAction = onSecondaryAction;
        this.onEditAction = onEditAction;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        ip1 composer = (ip1) composerArg;
        int changed = (Integer) changedArg;
        yq centerVertically = q5.u;
        // T decides from the change bits whether to compose; when it returns false, W skips over
        // the content composed before and nothing below runs.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            sx2 modifierCompanion = sx2.h;
            Modifier columnModifier = v06.B(modifierCompanion, 8.0F, 6.0F);
            z80 columnPolicy = x80.a(lg0.g, q5.w, composer, 0);
            int columnKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 columnLocals = composer.l();
            ux2 columnMaterialized = f10.L(composer, columnModifier);
            // Opens the column node: a fresh node is created through nodeFactory while inserting,
            // otherwise the existing one is reused, and the four setters then push the measure
            // policy, composition locals, key hash and modifier onto it.
            composer.f0();
            boolean inserting = composer.getInserting();
            a52 nodeFactory = ef2.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            ob0 setMeasurePolicy = fx1.r;
            qb3.S(setMeasurePolicy, composer, columnPolicy);
            ob0 setLocals = fx1.q;
            qb3.S(setLocals, composer, columnLocals);
            Integer columnKeyHash = columnKey;
            ob0 setKeyHash = fx1.s;
            qb3.S(setKeyHash, composer, columnKeyHash);
            qb3.O(composer);
            ob0 setModifier = fx1.p;
            qb3.S(setModifier, composer, columnMaterialized);
            List items = this.items;
            boolean noItems = items.isEmpty();
            PromptEditorState editor = this.editor;
            Object empty = wc0.a;
            // The item list and its click handler appear only when items is non-empty; the empty
            // branch still opens and closes its own keyed group so the groups after it line up in
            // either case.
            if (!noItems) {
                composer.c0(-1209887376);
                boolean editorChanged = composer.h(editor);
                Object onItemClick = composer.O();
                // Rebuilds the handler when editor differs from the last composition or the slot
                // still holds the empty marker wc0.a, so the first composition always creates it.
                if (editorChanged || onItemClick == empty) {
                    onItemClick = new jx0(editor, (byte) 0);
                    composer.l0(onItemClick);
                }
                v30.x(items, (fo1) onItemClick, composer, 0);
                composer.q(false);
            } else {
                composer.c0(-1209762446);
                composer.q(false);
            }
            // When canUndo is set, adds a row with 8 spacing and vertical centering: an undo icon,
            // the prompt_editing label weighted to take the leftover width, and a clear button.
            if (canUndo) {
                composer.c0(-1209700167);
                oi spacing = new oi(8.0F, true, new wc1((byte) 3));
                Modifier rowModifier = v06.C(modifierCompanion, 8.0F, 0.0F, 2);
                ba4 rowPolicy = aa4.a(spacing, centerVertically, composer, 54);
                int rowKey = Long.hashCode(composer.getCompoundKeyHash());
                dj3 rowLocals = composer.l();
                ux2 rowMaterialized = f10.L(composer, rowModifier);
                composer.f0();
                if (composer.getInserting()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                qb3.S(setMeasurePolicy, composer, rowPolicy);
                qb3.S(setLocals, composer, rowLocals);
                // du3.t receives the row key and the key-hash setter, taking the place of the
                // direct qb3.S call the column uses for that step.
                du3.t(rowKey, composer, setKeyHash, composer);
                qb3.S(setModifier, composer, rowMaterialized);
                CompositionLocal themeLocal = js2.a;
                // The icon and the label below both read the same theme color, .a.s of the gs2
                // value from themeLocal.
                q00.c("undo-2", null, null, 16.0F, ((gs2) composer.j(themeLocal)).a.s, composer, 3126, 4);
                String editingLabel = q73.Q(R.string.prompt_editing, composer);
                TextStyle labelStyle = ((gs2) composer.j(themeLocal)).b.l;
                long labelColor = ((gs2) composer.j(themeLocal)).a.s;
                ya5.b(editingLabel, new uf2(1.0F, true), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 0, 0, 131064);
                boolean editorChanged = composer.h(editor);
                Object onClear = composer.O();
                if (editorChanged || onClear == empty) {
                    // t7 is built from editor, PromptEditorState, "clear" and "clear()V", so the
                    // button is tied to that editor's clear method and is rebuilt when editor
                    // changes.
                    onClear = new t7(0, editor, PromptEditorState.class, "clear", "clear()V", 0, (byte) 3);
                    composer.l0(onClear);
                }
                ht.N((un1) onClear, null, false, null, null, null, lg0.k, composer, 805306368, 510);
                // Closes the row node, then its keyed group.
                composer.q(true);
                composer.q(false);
            } else {
                composer.c0(-1209108718);
                composer.q(false);
            }
            f13 dialogState = this.dialogState;
            // The attachment box is skipped only when both the dialog state and the editor have
            // empty attachment lists; one attachment in either shows it.
            if (((DialogUiState) dialogState.getValue()).attachments.isEmpty() && editor.attachments().isEmpty()) {
                composer.c0(-1207946094);
                composer.q(false);
            } else {
                composer.c0(-1209001272);
                Modifier boxModifier = v06.B(modifierCompanion, 8.0F, 4.0F);
                ws2 boxPolicy = tt.c(q5.k, false);
                int boxKey = Long.hashCode(composer.getCompoundKeyHash());
                dj3 boxLocals = composer.l();
                ux2 boxMaterialized = f10.L(composer, boxModifier);
                composer.f0();
                if (composer.getInserting()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                qb3.S(setMeasurePolicy, composer, boxPolicy);
                qb3.S(setLocals, composer, boxLocals);
                du3.t(boxKey, composer, setKeyHash, composer);
                qb3.S(setModifier, composer, boxMaterialized);
                // The box content is a composable lambda under a fixed key that captures editor,
                // dialogState and actions.
                na3.d(aq2.q0(-1946992096, new sc(editor, dialogState, actions, (byte) 7), composer), composer, 6);
                composer.q(true);
                composer.q(false);
            }
            TextFieldState text = editor.text;
            PromptEditorConfig config = this.config;
            boolean enabled = config.enabled;
            m85 keyboardOptions = new m85(1);
            ColorSpace colorSpace = t80.u;
            // Every overridden text field color is fully transparent.
            long color1 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color2 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color3 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color4 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color5 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color6 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color7 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color8 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color9 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color10 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color11 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color12 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color13 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color14 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color15 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color16 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color17 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color18 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color19 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color20 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color21 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color22 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color23 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color24 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color25 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color26 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color27 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color28 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color29 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color30 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color31 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color32 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color33 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color34 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color35 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long color36 = v30.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            // Takes the default colors from the theme and the current text selection colors, then
            // overrides them with the transparent values; the slots given 0L or null are not among
            // those overrides.
            s65 colors = q5.k(((gs2) composer.j(js2.a)).a, (TextSelectionColors) composer.j(pb5.a))
                    .a(color1, color2, color3, color4, 0L, 0L, 0L, color5, color6, color7, null, 0L, 0L, 0L, color8,
                    color9, color10, color11, color12, color13, color14, color15, color16, color17, color18, color19,
                    color20, color21, color22, color23, color24, color25, color26, color27, color28, color29, color30,
                    color31, color32, color33, color34, color35, color36);
            ux2 fieldModifier = bp4.c(modifierCompanion, 1.0F);
            // The key handler is rebuilt when any of its captured values change.
            boolean inputsChanged = composer.h(items) | composer.h(editor);
            PanelState rowScope = this.rowScope;
            // The non-short-circuit | makes every compare call run on every pass; with || the
            // calls after the first change would not run.
            boolean fieldChanged = inputsChanged | composer.f(rowScope) | composer.f(config) | composer.h(this.onCancel)
                    | composer.h(this.onSend) | composer.f(this.onDismiss) | composer.h(this.focus)
                    | composer.h(this.content) | composer.f(dialogState);
            Object onKeyEvent = composer.O();
            lo1 onCancel = this.onCancel;
            lo1 onSend = this.onSend;
            un1 onDismiss = this.onDismiss;
            wk0 focus = this.focus;
            jo1 content = this.content;
            // mx0 captures items, editor, rowScope, config, the three callbacks, focus, content
            // and dialogState, exactly the inputs compared above.
            if (fieldChanged || onKeyEvent == empty) {
                onKeyEvent = new mx0(items, editor, rowScope, config, onCancel, onSend, onDismiss, focus, content,
                        dialogState);
                composer.l0(onKeyEvent);
            }
            // The field is enabled from config.enabled; its modifier is bp4.c with 1.0F chained
            // with the key handler through rp0.F, and a composable lambda built from config fills
            // one slot.
            gd3.g(text, rp0.F(fieldModifier, (fo1) onKeyEvent), enabled, null, null,
                    aq2.q0(1868087093, new kx0(config, (byte) 0), composer), null, keyboardOptions, null, null, colors,
                    null, composer, 12582912);
            // Opens the bottom row; the header editor and the send control further down stay
            // inside it until the final pair of q(true) calls.
            ba4 bottomPolicy = aa4.a(lg0.e, centerVertically, composer, 48);
            int bottomKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 bottomLocals = composer.l();
            ux2 bottomMaterialized = f10.L(composer, modifierCompanion);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            qb3.S(setMeasurePolicy, composer, bottomPolicy);
            qb3.S(setLocals, composer, bottomLocals);
            du3.t(bottomKey, composer, setKeyHash, composer);
            qb3.S(setModifier, composer, bottomMaterialized);
            // The weight is fixed at 1.0, so the positivity check passes and the Float.MAX_VALUE
            // clamp leaves it at 1.0; both weighted modifiers below get weight 1 with fill set.
            float weight = 1.0F;
            HeaderContent headerContent = this.headerContent;
            PanelOptions modifier = this.modifier;
            // Header content takes the row only when it exists and rowScope is active; otherwise
            // the row shows the optional toggle, the model picker, a weighted gd3.e element and
            // the optional action buttons.
            if (headerContent != null && rowScope.isActive()) {
                composer.c0(-250334574);
                if (!(weight > 0.0d)) {
                    v22.a("invalid weight; must be greater than zero");
                }
                qb3.a(headerContent, rowScope, modifier,
                        new uf2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, 0);
                composer.q(false);
            } else {
                composer.c0(-250203103);
                if (config.showToggle) {
                    composer.c0(961760679);
                    // collapsed is the negation of the editor's toggle state, and nx0 captures
                    // editor and onClose.
                    boolean collapsed = !(Boolean) editor.toggleState.getValue();
                    boolean toggleChanged = composer.h(editor) | composer.f(onClose);
                    Object onToggle = composer.O();
                    if (toggleChanged || onToggle == empty) {
                        onToggle = new nx0(editor, onClose);
                        composer.l0(onToggle);
                    }
                    na3.a(collapsed, (fo1) onToggle, composer, 0);
                } else {
                    composer.c0(-250133322);
                }
                composer.q(false);
                String modelName = this.modelName;
                // A null modelName is shown as "auto", and useNewDialogLabel picks between the two
                // title strings.
                String modelLabel = modelName == null ? "auto" : modelName;
                int titleRes = useNewDialogLabel ? R.string.model_for_new_dialogs : R.string.model_for_dialog;
                v30.s(labels, picker, modelLabel, titleRes, onModelSelected, composer, 0);
                if (!(weight > 0.0d)) {
                    v22.a("invalid weight; must be greater than zero");
                }
                gd3.e(composer, new uf2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                if (config.showActions) {
                    composer.c0(-249778899);
                    boolean primaryChanged = composer.h(editor) | composer.f(dialogState) | composer.h(focus)
                            | composer.h(onCancel);
                    Object onPrimary = composer.O();
                    // Both action buttons use lx0 with the same editor, focus and dialog state,
                    // differing in the callback and the variant byte 0 or 1, and both are enabled
                    // by config.actionsEnabled.
                    if (primaryChanged || onPrimary == empty) {
                        onPrimary = new lx0(onCancel, editor, focus, dialogState, (byte) 0);
                        composer.l0(onPrimary);
                    }
                    i30.k((un1) onPrimary, null, config.actionsEnabled, null, null, lg0.l, composer, 1572864, 58);
                    boolean secondaryInputsChanged = composer.h(editor) | composer.f(dialogState) | composer.h(focus);
                    lo1 onSecondaryAction = this.onSecondaryAction;
                    boolean secondaryChanged = secondaryInputsChanged | composer.h(onSecondaryAction);
                    Object onSecondary = composer.O();
                    if (secondaryChanged || onSecondary == empty) {
                        onSecondary = new lx0(onSecondaryAction, editor, focus, dialogState, (byte) 1);
                        composer.l0(onSecondary);
                    }
                    i30.k((un1) onSecondary, null, config.actionsEnabled, null, null, lg0.m, composer, 1572864, 58);
                    composer.q(false);
                } else {
                    composer.c0(-249308970);
                    composer.q(false);
                }
                composer.q(false);
            }
            // Header editing needs header content and either an enabled config or an active
            // rowScope.
            if (headerContent != null && (config.enabled || rowScope.isActive())) {
                composer.c0(961795072);
                qb3.k(headerContent, rowScope, modifier, onEditAction, composer, 0);
            } else {
                composer.c0(-249073866);
            }
            composer.q(false);
            // The branch depends on the enum's ordinal: 2 shows a disabled button bound to
            // onDismiss, 3 shows a disabled button with a handler created once, and any other
            // value shows the active send button, so reordering the enum constants changes which
            // control appears.
            int mode = config.sendState.ordinal();
            if (mode != 2) {
                if (mode != 3) {
                    composer.c0(961818832);
                    boolean sendChanged = composer.h(editor) | composer.h(focus) | composer.h(content)
                            | composer.f(config) | composer.f(dialogState) | composer.h(onCancel) | composer.h(onSend)
                            | composer.f(onDismiss);
                    Object onSendClick = composer.O();
                    if (sendChanged || onSendClick == empty) {
                        onSendClick = new ff0(config, onCancel, onSend, onDismiss, editor, focus, content, dialogState);
                        composer.l0(onSendClick);
                    }
                    // The send button is enabled only when config.canSend is true and rowScope is
                    // not active.
                    i30.j((un1) onSendClick, null, config.canSend && !rowScope.isActive(), null, null,
                            aq2.q0(-32018773, new kx0(config, (byte) 1), composer), composer, 1572864, 58);
                    composer.q(false);
                } else {
                    composer.c0(961799615);
                    Object onDisabledClick = composer.O();
                    // Remembered with no compared inputs, so ro0 is created on the first
                    // composition and reused after that.
                    if (onDisabledClick == empty) {
                        onDisabledClick = new ro0((byte) 3);
                        composer.l0(onDisabledClick);
                    }
                    ht.J((un1) onDisabledClick, null, false, null, null, null, null, lg0.n, composer, 805306758, 506);
                    composer.q(false);
                }
            } else {
                composer.c0(961809660);
                i30.j(onDismiss, null, false, null, null, lg0.o, composer, 1572864, 62);
                composer.q(false);
            }
            // Closes the bottom row, then the outer column.
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        return xm5.a;
    }
}
