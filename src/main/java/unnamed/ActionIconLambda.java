/*
 * Dispatches one lambda body out of thirty on the byte kind: cases 0 to 28 each have their own
 * body, and every other value goes to the default branch. Kinds 0 to 5 compute a value from their
 * two arguments: a fixed size, a test of two EnterExitState values, a char lookup, or comma
 * joining. Kinds 6 and up cast first to ip1 and unbox second. Each then calls T with bits of
 * second and, when T returns true, draws a text or icon (or, for kind 8, a decorated modifier),
 * otherwise calls W(). Every such branch returns xm5.a.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.text.TextStyle;
import com.zalsano.app.plus.R;

// Shared lambda body; kind selects which value or composable content is produced.
public final class ActionIconLambda implements SuspendFunction2 {
    /**
     * Chosen when the lambda is built and never changed; it alone decides which branch invoke
     * runs. Any byte outside 0 to 28, negatives included, falls to the default plus icon.
     */
    public final byte kind;

    public ActionIconLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The size argument is ignored and SizeDefaults.VALUE is always returned. The cast
                // still rejects an argument that is not an IntSize.
                IntSize size = (IntSize) first;
                return SizeDefaults.VALUE;
            case 1:
                EnterExitState start = (EnterExitState) first;
                EnterExitState end = (EnterExitState) second;
                // TRUE only when both states are PostExit; for example (Visible, PostExit) or
                // (PostExit, Visible) gives FALSE.
                if (start == EnterExitState.PostExit && end == EnterExitState.PostExit) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 2:
                CharSequence charSequence = (CharSequence) first;
                int intValue = ((Integer) second).intValue();
                // The Integer is used directly as the index, so a value outside 0 to length-1
                // throws IndexOutOfBoundsException.
                return Character.valueOf(charSequence.charAt(intValue));
            case 3:
                io.ktor.http.HttpMethod source = (io.ktor.http.HttpMethod) first;
                int intValue2 = ((Integer) second).intValue();
                // Same lookup as kind 2 but on the method's value string, so the GET method with
                // index 0 gives 'G'.
                return Character.valueOf(source.getValue().charAt(intValue2));
            case 4:
                String str = (String) first;
                Object item = second;
                // Works as a fold step: an empty accumulator yields just the item's text, so ("",
                // a) gives "a" and then ("a", b) gives "a, b". A null item throws on that first
                // step, while later steps append the text null.
                if (str.length() == 0) {
                    return item.toString();
                }
                StringBuilder sb = new StringBuilder(str);
                sb.append(", ");
                sb.append(item);
                String joined = sb.toString();
                return joined;
            case 5:
                StringBuilder builder = (StringBuilder) first;
                Object listed = second;
                // The separator is added only once the builder holds more than one char. A builder
                // holding "[" gives "[a" after the first item and "[a, b" after the next.
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                builder.append(listed);
                // Returns the same builder it was given, now extended, not a copy.
                return builder;
            case 6:
                // The low bit of second goes to T as its first argument, and the second argument
                // is true unless the two low bits equal 2. For example 3 passes (1, true) and 2
                // passes (0, false).
                ip1 composer = (ip1) first;
                // Content is emitted only when the composer says this group must run.
                if (composer.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // Passes the account string to ComposeIcons.text with every other argument
                    // zero or null. Cases 13, 14, 25, 27 and 28 repeat this exact call with other
                    // strings.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.account, composer), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.W();
                }
                return xm5.a;
            case 7:
                ip1 composer2 = (ip1) first;
                if (composer2.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // Chevron-up icon with a null label and 18.0f, unlike cases 15 to 24, which
                    // pass a label string.
                    ListUtils.icon("chevron-up", null, null, 18.0f, 0, composer2, 3126, 20);
                } else {
                    composer2.W();
                }
                return xm5.a;
            case 8:
                ip1 composer3 = (ip1) first;
                if (composer3.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // Draws no text or icon. It passes ProvideLocals a modifier built from
                    // ModifierRoot.EMPTY, 8.0f, the accent colour of the AppTheme read via
                    // ThemeLocals.THEME, and ShapeDefaults.DEFAULT.
                    ComposeLocals.ProvideLocals(CollectionArrays.withBackground(Dimensions.withDp(ModifierRoot.EMPTY, 8.0f), ((AppTheme) composer3.j(ThemeLocals.THEME)).colors.accent, ShapeDefaults.DEFAULT), composer3, 0);
                } else {
                    composer3.W();
                }
                return xm5.a;
            case 9:
                ip1 composer4 = (ip1) first;
                // Kinds 9 to 12 and 26 draw nothing: they call W() only when T returns false, and
                // return xm5.a either way.
                if (!composer4.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    composer4.W();
                }
                return xm5.a;
            case 10:
                ip1 composer5 = (ip1) first;
                if (!composer5.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    composer5.W();
                }
                return xm5.a;
            case 11:
                ip1 composer6 = (ip1) first;
                if (!composer6.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    composer6.W();
                }
                return xm5.a;
            case 12:
                ip1 composer7 = (ip1) first;
                if (!composer7.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    composer7.W();
                }
                return xm5.a;
            case 13:
                ip1 composer8 = (ip1) first;
                if (composer8.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.project_move_to, composer8), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.W();
                }
                return xm5.a;
            case 14:
                ip1 composer9 = (ip1) first;
                if (composer9.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.project_delete_title, composer9), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.W();
                }
                return xm5.a;
            case 15:
                ip1 composer10 = (ip1) first;
                if (composer10.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // Close icon "x" labelled with the close string. It passes -4294967296L in the
                    // slot where cases 20 and 21 pass the theme's iconTint.
                    ListUtils.icon("x", QuestionComposables.getStringResource(R.string.close, composer10), null, 0.0f, -4294967296L, composer10, 24582, 12);
                } else {
                    composer10.W();
                }
                return xm5.a;
            case 16:
                ip1 composer11 = (ip1) first;
                if (composer11.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // Cases 16, 17, 22, 23 and 24 share this call shape (0.0f, 0, 6, 28) and
                    // differ only in icon name and label string.
                    ListUtils.icon("list-plus", QuestionComposables.getStringResource(R.string.prompt_queue, composer11), null, 0.0f, 0, composer11, 6, 28);
                } else {
                    composer11.W();
                }
                return xm5.a;
            case 17:
                ip1 composer12 = (ip1) first;
                if (composer12.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ListUtils.icon("zap", QuestionComposables.getStringResource(R.string.prompt_urgent, composer12), null, 0.0f, 0, composer12, 6, 28);
                } else {
                    composer12.W();
                }
                return xm5.a;
            case 18:
                ip1 composer13 = (ip1) first;
                if (composer13.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // Square icon with the stop label, passing 18.0f with 3078 and 20, the same
                    // size the chevron-up case uses.
                    ListUtils.icon("square", QuestionComposables.getStringResource(R.string.prompt_stop, composer13), null, 18.0f, 0, composer13, 3078, 20);
                } else {
                    composer13.W();
                }
                return xm5.a;
            case 19:
                ip1 composer14 = (ip1) first;
                if (composer14.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    String stringResource = QuestionComposables.getStringResource(R.string.model_prices_details, composer14);
                    TextStyle detailStyle = ((AppTheme) composer14.j(ThemeLocals.THEME)).typography.detailStyle;
                    // Unlike the plain text cases, this passes the theme's accent colour and
                    // detailStyle typography, with 131066 in place of 262142.
                    ComposeIcons.text(stringResource, null, ((AppTheme) composer14.j(ThemeLocals.THEME)).colors.accent, 0, null, null, 0, null, 0, 0, false, 0, 0, detailStyle, composer14, 0, 0, 131066);
                } else {
                    composer14.W();
                }
                return xm5.a;
            case 20:
                ip1 composer15 = (ip1) first;
                if (composer15.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // Cases 20 and 21 both use 16.0f and the theme's iconTint with 3078 and 4,
                    // differing only in icon name and label.
                    ListUtils.icon("copy", QuestionComposables.getStringResource(R.string.copy, composer15), null, 16.0f, ((AppTheme) composer15.j(ThemeLocals.THEME)).colors.iconTint, composer15, 3078, 4);
                } else {
                    composer15.W();
                }
                return xm5.a;
            case 21:
                ip1 composer16 = (ip1) first;
                if (composer16.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ListUtils.icon("message-square-quote", QuestionComposables.getStringResource(R.string.quote_message, composer16), null, 16.0f, ((AppTheme) composer16.j(ThemeLocals.THEME)).colors.iconTint, composer16, 3078, 4);
                } else {
                    composer16.W();
                }
                return xm5.a;
            case 22:
                ip1 composer17 = (ip1) first;
                if (composer17.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ListUtils.icon("arrow-left", QuestionComposables.getStringResource(R.string.back, composer17), null, 0.0f, 0, composer17, 6, 28);
                } else {
                    composer17.W();
                }
                return xm5.a;
            case 23:
                ip1 composer18 = (ip1) first;
                if (composer18.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ListUtils.icon("arrow-down", QuestionComposables.getStringResource(R.string.scroll_to_bottom, composer18), null, 0.0f, 0, composer18, 6, 28);
                } else {
                    composer18.W();
                }
                return xm5.a;
            case 24:
                ip1 composer19 = (ip1) first;
                if (composer19.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ListUtils.icon("star", QuestionComposables.getStringResource(R.string.dialog_rate, composer19), null, 0.0f, 0, composer19, 6, 28);
                } else {
                    composer19.W();
                }
                return xm5.a;
            case 25:
                ip1 composer20 = (ip1) first;
                if (composer20.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.rating_comment, composer20), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.W();
                }
                return xm5.a;
            case 26:
                ip1 composer21 = (ip1) first;
                if (!composer21.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    composer21.W();
                }
                return xm5.a;
            case 27:
                ip1 composer22 = (ip1) first;
                if (composer22.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.limit_placeholder, composer22), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.W();
                }
                return xm5.a;
            case 28:
                ip1 composer23 = (ip1) first;
                if (composer23.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.dialog_new, composer23), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.W();
                }
                return xm5.a;
            default:
                ip1 composer24 = (ip1) first;
                if (composer24.T(((Integer) second).intValue() & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // Reached for kind 29 and above and for negative bytes. It draws the plus icon
                    // with no label.
                    ListUtils.icon("plus", null, null, 0.0f, 0, composer24, 54, 28);
                } else {
                    composer24.W();
                }
                return xm5.a;
        }
    }
}
