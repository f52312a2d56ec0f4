/*
 * Renders the pieces of a chat transcript as Compose content: message text, a compacted-history
 * marker, three bouncing dots, the notice after a failed or cancelled turn, a message footer with
 * cost, rating, copy, toggle and time, a live activity line, file and tool-call rows, and a
 * pending-message bubble. Most methods combine changed with one flag pair per parameter into a
 * dirty mask and pass it to composer.T. They then either build content or fall to composer.W, and
 * when composer.u() is non-null they give its d field a new object carrying the same arguments.
 * Layout nodes are emitted inline, with qb3.S writes in a fixed order after a getInserting branch.
 * MessageFooter draws RatingButton twice, ActivityStatus draws TypingDots, and colors and text
 * styles come from AppThemeLocals.theme.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.zalsano.app.plus.R;

import java.util.ArrayList;
import java.util.Map;

public abstract class ChatItemsKt {
    /**
     * Built once at class load by v30.m from a bi0 made with tag 7; it is the class's only field
     * and none of the methods below read it.
     */
    public static final ProvidableCompositionLocal LocalChatItems = v30.m(new bi0((byte) 7));

    /**
     * Only text and alternate get flag slots in dirty: text uses bits 1–3 (4 or 2) and alternate
     * bits 7–9 (256 or 128). variant has no composer check of its own and is passed straight into
     * ty0 and uy0.
     */
    public static final void MessageText(String text, int variant, boolean alternate, ip1 composer, int changed,
            int defaults) {
        composer.d0(-1871548514);
        int flags = (composer.f(text) ? 4 : 2) | changed;
        int alternateDefault = defaults & 4;
        int dirty;
        // Bit 4 of defaults marks alternate as not supplied: its check is skipped, 0x180 (256 |
        // 128) fills its slot, and the parameter is forced to false inside the branch below.
        if (alternateDefault != 0) {
            dirty = flags | 0x180;
        } else {
            dirty = flags | (composer.g(alternate) ? 256 : 128);
        }
        // Mask 0x93 picks bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7, so the second argument
        // is false only when bit 0 is clear and bits 1, 4 and 7 are all set. Bit 4 comes only from
        // changed: with changed 0, text reporting no change (2) and the 0x180 default, the masked
        // value is 130 and the condition is true.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            if (alternateDefault != 0) {
                alternate = false;
            }
            // ty0 captures alternate, so the default false has to be applied before this call or
            // the content would see the caller's value.
            fd3.c(null, aq2.q0(-555449381, new ty0(variant, text, alternate), composer), composer, 48, 1);
        } else {
            composer.W();
        }
        // Runs after either branch; uy0 receives alternate after the default was applied, together
        // with the original changed and defaults masks.
        k44 scope = composer.u();
        if (scope != null) {
            scope.d = new uy0(variant, changed, defaults, text, alternate);
        }
    }

    /**
     * Takes no data: the second argument to composer.T is simply changed != 0. It draws a
     * full-width row with the 8.0 spacing and padding values: an archive symbol and the compacted
     * label placed between two identical v30.l calls that each carry a uf2 with weight 1.0.
     */
    public static final void CompactedMarker(int changed, ip1 composer) {
        composer.d0(168721656);
        if (composer.T(changed & 1, changed != 0)) {
            String hint = q73.Q(R.string.compacted_hint, composer);
            yq centerVertically = q5.u;
            oi spacing = new oi(8.0F, true, new wc1((byte) 3));
            Modifier padded = v06.C(bp4.c(sx2.h, 1.0F), 0.0F, 8.0F, 1);
            // The e5 object holding the compacted_hint string is rebuilt only when
            // composer.f(hint) reports a change or the slot still holds the wc0.a marker;
            // otherwise the object returned by composer.O() goes to qj4.a unchanged. This
            // check-or-marker shape comes before every composer.l0 call in the class.
            boolean hintChanged = composer.f(hint);
            Object semantics = composer.O();
            if (hintChanged || semantics == wc0.a) {
                semantics = new e5(hint, (byte) 7);
                composer.l0(semantics);
            }
            ux2 modifier = qj4.a(padded, true, (fo1) semantics);
            ba4 rowPolicy = aa4.a(spacing, centerVertically, composer, 54);
            // Long.hashCode folds the 64-bit compound key hash into an int as the XOR of its upper
            // and lower 32 bits, and that int is boxed and written through fx1.s.
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 locals = composer.l();
            ux2 materialized = f10.L(composer, modifier);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(ef2.W);
            } else {
                composer.o0();
            }
            qb3.S(fx1.r, composer, rowPolicy);
            qb3.S(fx1.q, composer, locals);
            Integer key = compositeKey;
            qb3.S(fx1.s, composer, key);
            qb3.O(composer);
            qb3.S(fx1.p, composer, materialized);
            if (!(1.0F > 0.0)) {
                v22.a("invalid weight; must be greater than zero");
            }
            v30.l(0.0F, 0, 6, 0L, composer, new uf2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            ProvidableCompositionLocal themeLocal = AppThemeLocals.theme;
            SymbolIcons.Symbol("archive", null, null, 14.0F, ((AppTheme) composer.j(themeLocal)).colors.content,
                    composer, 3126, 4);
            String label = q73.Q(R.string.compacted, composer);
            TextStyle labelStyle = ((AppTheme) composer.j(themeLocal)).typography.label;
            ya5.b(label, null, ((AppTheme) composer.j(themeLocal)).colors.content, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, labelStyle, composer, 0, 0, 131066);
            if (!(1.0F > 0.0)) {
                v22.a("invalid weight; must be greater than zero");
            }
            v30.l(0.0F, 0, 6, 0L, composer, new uf2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            composer.q(true);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            scope.d = new d0(changed, (byte) 23);
        }
    }

    /**
     * Lays out a row of three 7.0-sized circles filled with the theme content color at 0.5 via
     * i80.b. Each circle's o layer reads its own animated State, and all three States come from
     * one shared InfiniteTransition.
     */
    public static final void TypingDots(int changed, ip1 composer) {
        composer.d0(681144998);
        if (composer.T(changed & 1, changed != 0)) {
            // Obtained once before the loop, so the three dots are driven by the same transition
            // and differ only in their specs.
            InfiniteTransition transition = o00.m0(0, composer);
            oi spacing = new oi(4.0F, true, new wc1((byte) 3));
            yq centerVertically = q5.u;
            sx2 emptyModifier = sx2.h;
            ux2 sized = bp4.e(emptyModifier, 24.0F, 0.0F, 2);
            ba4 rowPolicy = aa4.a(spacing, centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 locals = composer.l();
            ux2 materialized = f10.L(composer, sized);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(ef2.W);
            } else {
                composer.o0();
            }
            qb3.S(fx1.r, composer, rowPolicy);
            qb3.S(fx1.q, composer, locals);
            Integer key = compositeKey;
            qb3.S(fx1.s, composer, key);
            qb3.O(composer);
            qb3.S(fx1.p, composer, materialized);
            composer.c0(-1119388108);
            int i = 0;
            // three dots bouncing with a staggered delay
            while (i < 3) {
                // The second argument to cp0.j0 grows by 150 per index, giving 0, 150 and 300 for
                // the three dots while the 500 stays fixed; cp0.L wraps the result into the
                // repeatable spec.
                InfiniteRepeatableSpec spec = cp0.L(cp0.j0(500, i * 150, null, 4), 4);
                String label = du3.j("dot", i);
                // Each dot's State runs between 0.0 and -4.0 under that dot's spec.
                State offset = o00.w(transition, 0.0F, -4.0F, spec, label, composer, 4152, 0);
                Modifier padded = v06.E(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                // The o layer object is tied to the State instance, so it is rebuilt only when
                // composer.f reports a different State for this dot.
                boolean offsetChanged = composer.f(offset);
                Object layer = composer.O();
                if (offsetChanged || layer == wc0.a) {
                    layer = new o(offset, (byte) 29);
                    composer.l0(layer);
                }
                tt.a(cp0.p(bp4.i(rp0.v(padded, (fo1) layer), 7.0F),
                        i80.b(0.5F, ((AppTheme) composer.j(AppThemeLocals.theme)).colors.content), r94.a), composer, 0);
                i++;
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            scope.d = new d0(changed, (byte) 24);
        }
    }

    /**
     * Shows one message for a finished turn: an error color when state is FAILED, otherwise the
     * content color. For two error codes it also builds an xf3 pair of label and URL. turnEnd
     * takes bits 1–3 and server bits 4–6, with server checked through composer.h rather than
     * composer.f.
     */
    public static final void TurnEndNotice(TurnEnd turnEnd, ServerInfo server, ip1 composer, int changed) {
        // errorCode and baseUrl are read before any composer call, so a null turnEnd or server
        // throws NullPointerException before composer.d0 runs.
        String errorCode = turnEnd.errorCode;
        String baseUrl = server.baseUrl;
        composer.d0(-1106365382);
        int dirty = (composer.f(turnEnd) ? 4 : 2) | changed | (composer.h(server) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(g8.b);
            boolean failed;
            // Only FAILED counts as a failure; every other state gets the turn_cancelled text, the
            // content color and no action.
            if (turnEnd.state == TurnEndState.FAILED) {
                failed = true;
            } else {
                failed = false;
            }
            int messageRes;
            if (failed) {
                // A Java switch on a null String throws, so the null check comes first. Each of
                // the eight listed codes maps to its own string, and an unknown code such as
                // "quota" falls to turn_error_other, the same as null.
                if (errorCode != null) {
                    switch (errorCode) {
                        case "computer_unavailable":
                            messageRes = R.string.turn_error_computer_unavailable;
                            break;
                        case "computer_blocked":
                            messageRes = R.string.turn_error_computer_blocked;
                            break;
                        case "model_unavailable":
                            messageRes = R.string.turn_error_model_unavailable;
                            break;
                        case "model_refused":
                            messageRes = R.string.turn_error_model_refused;
                            break;
                        case "out_of_money":
                            messageRes = R.string.turn_error_out_of_money;
                            break;
                        case "turn_limit_reached":
                            messageRes = R.string.turn_error_turn_limit_reached;
                            break;
                        case "uploads_not_copied":
                            messageRes = R.string.turn_error_uploads_not_copied;
                            break;
                        case "turn_timed_out":
                            messageRes = R.string.turn_error_turn_timed_out;
                            break;
                        default:
                            messageRes = R.string.turn_error_other;
                            break;
                    }
                } else {
                    messageRes = R.string.turn_error_other;
                }
            } else {
                messageRes = R.string.turn_cancelled;
            }
            String message = q73.Q(messageRes, composer);
            long color;
            if (failed) {
                composer.c0(1934766719);
                color = ((AppTheme) composer.j(AppThemeLocals.theme)).colors.error;
            } else {
                composer.c0(1934767914);
                color = ((AppTheme) composer.j(AppThemeLocals.theme)).colors.content;
            }
            composer.q(false);
            xf3 action;
            // Only out_of_money and model_refused get an action, using UrlPaths.join of the server
            // base URL with /account/billing or /account/moderation. Every other case passes a
            // null action into qy0.
            if (failed) {
                if (q62.t(errorCode, "out_of_money")) {
                    Integer actionLabel = R.string.top_up_balance;
                    String link = UrlPaths.join(baseUrl, "/account/billing");
                    action = new xf3(actionLabel, link);
                } else if (q62.t(errorCode, "model_refused")) {
                    Integer actionLabel = R.string.moderation_standing;
                    String link = UrlPaths.join(baseUrl, "/account/moderation");
                    action = new xf3(actionLabel, link);
                } else {
                    action = null;
                }
            } else {
                action = null;
            }
            gy5 verticalArrangement = lg0.i;
            oi spacing = new oi(6.0F, true, new wc1((byte) 3));
            // qy0 receives failed, color, message, action and the Context read from g8.b; the
            // column uses the 6.0 spacing value.
            aq2.f(v06.E(sx2.h, 0.0F, 4.0F, 0.0F, 0.0F, 13), spacing, verticalArrangement, null, 0, 0,
                    aq2.q0(-119711371, new qy0(failed, color, message, action, context), composer), composer, 1573302,
                    56);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            scope.d = new ChatRowRestart((byte) 17, changed, turnEnd, server);
        }
    }

    /**
     * Lays out a full-width row under a message with optional parts: a cost element that calls
     * onCostClick, up and down rating buttons, copy and secondary buttons, a toggle, and the
     * creation time. Rating, copy, secondary and toggle are skipped when item.dimmed is true; cost
     * and time are not. Nine parameters fill three-bit slots: item bits 1–3, locale 4–6, rating
     * 7–9, onCostClick 10–12, onRate 13–15, onCopy 16–18, onSecondaryAction 19–21, toggled 22–24
     * and onToggle 25–27.
     */
    public static final void MessageFooter(MessageItem item, String locale, MessageRating rating, un1 onCostClick,
            fo1 onRate, fo1 onCopy, un1 onSecondaryAction, Boolean toggled, un1 onToggle, ip1 composer,
            int changed) {
        boolean dimmed = item.dimmed;
        composer.d0(790618743);
        int dirty = changed | (composer.f(item) ? 4 : 2) | (composer.f(locale) ? 32 : 16)
                | (composer.f(rating) ? 256 : 128) | (composer.h(onCostClick) ? 2048 : 1024)
                | (composer.h(onRate) ? 16384 : 8192) | (composer.h(onCopy) ? 131072 : 65536)
                | (composer.h(onSecondaryAction) ? 1048576 : 524288) | (composer.f(toggled) ? 8388608 : 4194304)
                | (composer.h(onToggle) ? 67108864 : 33554432);
        // 38347922 is 0x2492492, which is the mask 0x2492493 without bit 0. The condition is
        // therefore false only when bit 0 is clear and the lower flag bit of each of the nine
        // slots (2, 16, 128 and so on up to 33554432) is set.
        if (composer.T(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            ChatMessage message = item.message;
            int fromUser = message.getRole() == MessageRole.USER ? 1 : 0;
            boolean messageChanged = composer.f(message);
            Object copyText = composer.O();
            Object empty = wc0.a;
            // The text comes from MessageTexts.copyText and is recomputed only when
            // composer.f(message) reports a change; an empty result later hides both the copy and
            // the secondary button.
            if (messageChanged || copyText == empty) {
                copyText = MessageTexts.copyText(message);
                composer.l0(copyText);
            }
            String text = (String) copyText;
            yq centerVertically = q5.u;
            // User messages use lg0.f and all other roles lg0.e, so the row's horizontal
            // arrangement depends on the role.
            Arrangement.Horizontal horizontalArrangement = fromUser != 0 ? lg0.f : lg0.e;
            sx2 emptyModifier = sx2.h;
            // lg0.e gets 0.4 for a dimmed item and 1.0 otherwise; the value covers the whole row,
            // including the cost and time.
            ux2 faded = lg0.e(bp4.c(emptyModifier, 1.0F), dimmed ? 0.4F : 1.0F);
            ba4 rowPolicy = aa4.a(horizontalArrangement, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 locals = composer.l();
            ux2 materialized = f10.L(composer, faded);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(ef2.W);
            } else {
                composer.o0();
            }
            qb3.S(fx1.r, composer, rowPolicy);
            qb3.S(fx1.q, composer, locals);
            Integer key = compositeKey;
            qb3.S(fx1.s, composer, key);
            qb3.O(composer);
            qb3.S(fx1.p, composer, materialized);
            // A null cost skips the cost element entirely. Otherwise getSpentMicros is formatted
            // for the locale by UsageFormatter.formatCount, and that one string feeds both the
            // cost_label argument behind the e5 object and the gu0 content.
            TurnState.Cost usage = message.getCost();
            if (usage == null) {
                composer.c0(1365931595);
                composer.q(false);
            } else {
                composer.c0(1365931596);
                Object[] args = new Object[1];
                String cost = UsageFormatter.formatCount(usage.getSpentMicros(), locale);
                args[0] = cost;
                String costLabel = q73.R(R.string.cost_label, args, composer);
                boolean labelChanged = composer.f(costLabel);
                Object costSemantics = composer.O();
                if (labelChanged || costSemantics == empty) {
                    costSemantics = new e5(costLabel, (byte) 6);
                    composer.l0(costSemantics);
                }
                // dirty >> 9 & 0xe moves onCostClick's flag from bits 10–11 down to bits 1–2, the
                // slot of ht.N's first parameter: 2048 becomes 4 and 1024 becomes 2.
                ht.N(onCostClick, qj4.a(emptyModifier, false, (fo1) costSemantics), false, null, null, null,
                        aq2.q0(-1251008688, new gu0(cost, (byte) 1), composer), composer,
                        dirty >> 9 & 0xe | 0x30000000, 508);
                composer.q(false);
            }
            // Needs both a non-null ratingTarget and an undimmed item. A null rating leaves both
            // buttons unselected, because null never equals UP or DOWN.
            if (item.ratingTarget != null && !dimmed) {
                composer.c0(1366535724);
                RatingDirection up = RatingDirection.UP;
                boolean upSelected = (rating != null ? rating.direction : null) == up;
                // Moves onRate's flag down six bits (8192 becomes 128, 16384 becomes 256) into
                // RatingButton's 0x380 slot, and ORs in 6 so RatingButton skips its own direction
                // check. For example, 16384 >> 6 = 256, and 256 | 6 = 262.
                int ratingFlags = dirty >> 6 & 0x380 | 6;
                RatingButton(up, upSelected, onRate, composer, ratingFlags);
                RatingDirection down = RatingDirection.DOWN;
                RatingButton(down, (rating != null ? rating.direction : null) == down, onRate, composer, ratingFlags);
                composer.q(false);
            } else {
                composer.c0(1366684679);
                composer.q(false);
            }
            if (text.length() > 0 && !dimmed) {
                composer.c0(1366749717);
                // (dirty & 0x70000) == 131072 holds when onCopy's slot carries only its upper
                // flag, as when its composer.h check returned true. The sy0 click is rebuilt then,
                // or when the text itself changes.
                boolean copyChanged = (dirty & 0x70000) == 131072 | composer.f(text);
                Object copyClick = composer.O();
                if (copyChanged || copyClick == empty) {
                    copyClick = new sy0(onCopy, text, (byte) 0);
                    composer.l0(copyClick);
                }
                i30.k((un1) copyClick, null, false, null, null, cp0.c, composer, 1572864, 62);
                // The secondary button is nested inside the copy branch, so an empty copy text or
                // a dimmed item hides it even when onSecondaryAction is non-null.
                if (onSecondaryAction != null) {
                    composer.c0(1366997345);
                    // dirty >> 18 & 0xe brings onSecondaryAction's flag from bits 19–20 down to
                    // bits 1–2 for i30.k's first parameter.
                    i30.k(onSecondaryAction, null, false, null, null, cp0.d, composer,
                            dirty >> 18 & 0xe | 0x180000, 62);
                    composer.q(false);
                } else {
                    composer.c0(1367249127);
                    composer.q(false);
                }
                composer.q(false);
            } else {
                composer.c0(1367259047);
                composer.q(false);
            }
            // toggled is a nullable Boolean: null hides the control, while true or false goes to
            // i30.k as its third argument and into the d0 content object.
            if (toggled != null && !dimmed) {
                composer.c0(1367316986);
                // dirty >> 24 & 0xe moves onToggle's flag to bits 1–2. dirty >> 15 & 0x380 turns
                // toggled's 4194304 or 8388608 into 128 or 256, the slot of i30.k's third
                // parameter.
                i30.k(onToggle, null, toggled, null, null, aq2.q0(1493317516, new d0(toggled, (byte) 16), composer),
                        composer, dirty >> 24 & 0xe | 0x180000 | dirty >> 15 & 0x380, 58);
                composer.q(false);
            } else {
                composer.c0(1367729255);
                composer.q(false);
            }
            Long createdAt = message.getCreatedAt();
            if (createdAt == null) {
                composer.c0(1367767384);
                composer.q(false);
            } else {
                composer.c0(1367767385);
                long millis = createdAt.longValue();
                Context context = (Context) composer.j(g8.b);
                boolean today = DateUtils.isToday(millis);
                // time only for today, abbreviated date and time otherwise
                int formatFlags = (today ? 0 : 65552) | 1;
                // The formatted string is stored and rebuilt only when millis or the isToday
                // answer changes, so a stored time is reformatted once isToday gives a different
                // result on a later pass.
                boolean timeChanged = composer.e(millis) | composer.g(today);
                Object formatted = composer.O();
                if (timeChanged || formatted == empty) {
                    formatted = DateUtils.formatDateTime(context, millis, formatFlags);
                    composer.l0(formatted);
                }
                String time = (String) formatted;
                ProvidableCompositionLocal themeLocal = AppThemeLocals.theme;
                TextStyle timeStyle = ((AppTheme) composer.j(themeLocal)).typography.label;
                long timeColor = i80.b(0.7F, ((AppTheme) composer.j(themeLocal)).colors.content);
                ya5.b(time, v06.C(emptyModifier, 4.0F, 0.0F, 2), timeColor, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, timeStyle, composer, 48, 0, 131064);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            // lu0 receives every argument plus changed, so a parameter added to this method also
            // has to be passed here.
            scope.d = new lu0(item, locale, rating, onCostClick, onRate, onCopy, onSecondaryAction, toggled,
                    onToggle, changed, (byte) 1);
        }
    }

    /**
     * Shows an hourglass for WAITING or TypingDots otherwise, then a label chosen by activity
     * kind. It adds an elapsed duration when not waiting and startedAt is set, and a spent amount
     * when that amount is positive. activity takes bits 1–3 and locale bits 4–6.
     */
    public static final void ActivityStatus(ActivityItem activity, String locale, ip1 composer, int changed) {
        ActivityKind kind = activity.kind;
        Timestamp startedAt = activity.startedAt;
        composer.d0(-1182516931);
        int dirty = changed | (composer.f(activity) ? 4 : 2) | (composer.f(locale) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            // Ordinals 0 to 5 map to the waking, thinking, command, tool, writing and waiting
            // labels in that order. Any higher ordinal calls wc1.l() and returns at once, before
            // any layout or the scope step at the end.
            int ordinal = kind.ordinal();
            int labelRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    wc1.l();
                                    return;
                                }
                                labelRes = R.string.activity_waiting;
                            } else {
                                labelRes = R.string.activity_writing;
                            }
                        } else {
                            labelRes = R.string.activity_tool;
                        }
                    } else {
                        labelRes = R.string.activity_command;
                    }
                } else {
                    labelRes = R.string.activity_thinking;
                }
            } else {
                labelRes = R.string.activity_waking;
            }
            String label = q73.Q(labelRes, composer);
            int waiting;
            // waiting is held as an int (1 or 0) and compared with 0 below; only WAITING sets it.
            if (kind == ActivityKind.WAITING) {
                waiting = 1;
            } else {
                waiting = 0;
            }
            // The sg3 object starts with System.currentTimeMillis() from the first pass. The
            // object itself is never replaced, because its slot is refilled only while it still
            // holds the wc0.a marker.
            Object clock = composer.O();
            Object empty = wc0.a;
            if (clock == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                clock = new sg3(currentTimeMillis);
                composer.l0(clock);
            }
            sg3 now = (sg3) clock;
            // The wy0 object is built once around that same clock and handed to cp0.h with xm5.a.
            // This happens under the same condition as the elapsed text below: not waiting and
            // startedAt non-null.
            if (waiting == 0 && startedAt != null) {
                composer.c0(-1039447906);
                Object ticker = composer.O();
                if (ticker == empty) {
                    ticker = new wy0(now, null, (byte) 0);
                    composer.l0(ticker);
                }
                cp0.h((jo1) ticker, composer, xm5.a);
                composer.q(false);
            } else {
                composer.c0(-1039287419);
                composer.q(false);
            }
            ProvidableCompositionLocal themeLocal = AppThemeLocals.theme;
            long contentColor = ((AppTheme) composer.j(themeLocal)).colors.content;
            yq centerVertically = q5.u;
            oi spacing = new oi(8.0F, true, new wc1((byte) 3));
            sx2 emptyModifier = sx2.h;
            Modifier padded = v06.C(emptyModifier, 0.0F, 4.0F, 1);
            ba4 rowPolicy = aa4.a(spacing, centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 locals = composer.l();
            ux2 materialized = f10.L(composer, padded);
            composer.f0();
            boolean inserting = composer.getInserting();
            a52 nodeFactory = ef2.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            ob0 setMeasurePolicy = fx1.r;
            qb3.S(setMeasurePolicy, composer, rowPolicy);
            ob0 setLocals = fx1.q;
            qb3.S(setLocals, composer, locals);
            Integer key = compositeKey;
            ob0 setCompositeKey = fx1.s;
            qb3.S(setCompositeKey, composer, key);
            qb3.O(composer);
            ob0 setModifier = fx1.p;
            qb3.S(setModifier, composer, materialized);
            // The hourglass uses the accent color at 16.0; every other kind gets TypingDots with
            // changed 0.
            if (waiting != 0) {
                composer.c0(569513899);
                SymbolIcons.Symbol("hourglass", null, null, 16.0F, ((AppTheme) composer.j(themeLocal)).colors.accent,
                        composer, 3126, 4);
            } else {
                composer.c0(569517383);
                TypingDots(0, composer);
            }
            composer.q(false);
            TextStyle bodyStyle = ((AppTheme) composer.j(themeLocal)).typography.body;
            Object labelSemantics = composer.O();
            if (labelSemantics == empty) {
                labelSemantics = new bi0((byte) 8);
                composer.l0(labelSemantics);
            }
            ya5.b(label, qj4.a(emptyModifier, false, (fo1) labelSemantics), contentColor, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
            if (waiting == 0 && startedAt != null) {
                composer.c0(475408267);
                // The difference between now.g() and startedAt.c() is taken on every pass that
                // reaches this line, always from the sg3 object held since the first pass.
                String elapsed = TextMappers.formatDuration(now.g() - startedAt.c());
                TextStyle elapsedStyle = ((AppTheme) composer.j(themeLocal)).typography.body;
                long elapsedColor = i80.b(0.7F, contentColor);
                Object elapsedSemantics = composer.O();
                if (elapsedSemantics == empty) {
                    elapsedSemantics = new bi0((byte) 9);
                    composer.l0(elapsedSemantics);
                }
                fo1 elapsedProperties = (fo1) elapsedSemantics;
                ya5.b(elapsed, new v40(elapsedProperties), elapsedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        elapsedStyle, composer, 0, 0, 131064);
                composer.q(false);
            } else {
                composer.c0(475685345);
                composer.q(false);
            }
            // Null, zero and negative amounts are all treated as absent. For example, 0 skips the
            // coins row, while 1500 is formatted for the locale and shown next to a coins symbol.
            Number spent = activity.spent;
            if (spent == null || spent.longValue() <= 0L) {
                spent = null;
            }
            if (spent == null) {
                composer.c0(475748770);
                composer.q(false);
            } else {
                composer.c0(475748771);
                Object[] args = new Object[1];
                String spentText = UsageFormatter.formatCount(spent.longValue(), locale);
                args[0] = spentText;
                String spentLabel = q73.R(R.string.activity_spent, args, composer);
                oi spentSpacing = new oi(4.0F, true, new wc1((byte) 3));
                boolean spentChanged = composer.f(spentLabel);
                Object spentSemantics = composer.O();
                if (spentChanged || spentSemantics == empty) {
                    spentSemantics = new e5(spentLabel, (byte) 9);
                    composer.l0(spentSemantics);
                }
                // The nested row's e5 object holds the full activity_spent label, while the
                // visible text shows only the formatted number.
                ux2 spentModifier = qj4.a(emptyModifier, true, (fo1) spentSemantics);
                ba4 spentPolicy = aa4.a(spentSpacing, centerVertically, composer, 54);
                int spentKey = Long.hashCode(composer.getCompoundKeyHash());
                dj3 spentLocals = composer.l();
                ux2 spentMaterialized = f10.L(composer, spentModifier);
                composer.f0();
                if (composer.getInserting()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                qb3.S(setMeasurePolicy, composer, spentPolicy);
                qb3.S(setLocals, composer, spentLocals);
                // du3.t stands in for the boxed-key qb3.S write in this nested row. It reuses the
                // nodeFactory, setMeasurePolicy, setLocals, setCompositeKey and setModifier locals
                // captured for the outer row.
                du3.t(spentKey, composer, setCompositeKey, composer);
                qb3.S(setModifier, composer, spentMaterialized);
                SymbolIcons.Symbol("coins", null, null, 14.0F, i80.b(0.7F, contentColor), composer, 3126, 4);
                TextStyle spentStyle = ((AppTheme) composer.j(themeLocal)).typography.body;
                ya5.b(spentText, null, i80.b(0.7F, contentColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        spentStyle, composer, 0, 0, 131066);
                composer.q(true);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            scope.d = new ChatRowRestart((byte) 16, changed, activity, locale);
        }
    }

    /**
     * Draws an attachment row: a bar from bp4.j with 3.0 and 20.0 in the theme's attachmentAccent
     * color, then a column with the name and an optional detail line. Only part has a flag slot,
     * so the second argument to composer.T is false only when bit 1 is set and bit 0 is clear.
     */
    public static final void FileItem(FileChatPart part, ip1 composer, int changed) {
        composer.d0(-938095555);
        int dirty = changed | (composer.f(part) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            sx2 emptyModifier = sx2.h;
            ux2 fullWidth = bp4.c(emptyModifier, 1.0F);
            ba4 rowPolicy = aa4.a(lg0.e, q5.t, composer, 0);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 locals = composer.l();
            ux2 materialized = f10.L(composer, fullWidth);
            composer.f0();
            boolean inserting = composer.getInserting();
            a52 nodeFactory = ef2.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            ob0 setMeasurePolicy = fx1.r;
            qb3.S(setMeasurePolicy, composer, rowPolicy);
            ob0 setLocals = fx1.q;
            qb3.S(setLocals, composer, locals);
            Integer key = compositeKey;
            ob0 setCompositeKey = fx1.s;
            qb3.S(setCompositeKey, composer, key);
            qb3.O(composer);
            ob0 setModifier = fx1.p;
            qb3.S(setModifier, composer, materialized);
            ux2 barModifier = bp4.j(v06.E(emptyModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), 3.0F, 20.0F);
            ProvidableCompositionLocal themeLocal = AppThemeLocals.theme;
            tt.a(cp0.p(barModifier, ((AppTheme) composer.j(themeLocal)).colors.attachmentAccent, r94.a), composer, 0);
            z80 columnPolicy = x80.a(lg0.g, q5.w, composer, 0);
            int columnKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 columnLocals = composer.l();
            ux2 columnMaterialized = f10.L(composer, emptyModifier);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            qb3.S(setMeasurePolicy, composer, columnPolicy);
            qb3.S(setLocals, composer, columnLocals);
            du3.t(columnKey, composer, setCompositeKey, composer);
            qb3.S(setModifier, composer, columnMaterialized);
            String name = part.name;
            TextStyle nameStyle = ((AppTheme) composer.j(themeLocal)).typography.body;
            ya5.b(name, null, ((AppTheme) composer.j(themeLocal)).colors.content, 0L, null, null, 0L, null, 0L, 2,
                    false, 6, 0, nameStyle, composer, 0, 24960, 110586);
            String detail = part.detail;
            // An empty detail is treated like null, so only a detail with at least one character
            // gets a second text line, in the bodySmall style.
            if (detail == null || detail.length() <= 0) {
                detail = null;
            }
            if (detail == null) {
                composer.c0(-2078788882);
                composer.q(false);
            } else {
                composer.c0(-2078788881);
                ya5.b(detail, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((AppTheme) composer.j(themeLocal)).typography.bodySmall, composer, 0, 0, 131070);
                composer.q(false);
            }
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            scope.d = new d0((byte) 15, changed, part);
        }
    }

    /**
     * Draws one rating button through i30.m: selected is its first argument, and clicks go through
     * an m object built from onRate and direction. Callers that set bits in changed take over the
     * matching checks.
     */
    public static final void RatingButton(RatingDirection direction, boolean selected, fo1 onRate, ip1 composer,
            int changed) {
        composer.d0(212941351);
        int dirty;
        // When either of bits 1–2 is set in changed, direction is not checked here; otherwise it
        // is checked by its ordinal through composer.d, not by the enum object. MessageFooter
        // always passes 6, while selected is still checked with composer.g because MessageFooter
        // leaves bits 4–5 clear.
        if ((changed & 6) == 0) {
            dirty = (composer.d(direction.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onRate) ? 256 : 128;
        }
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            // A selected button gets the rating_remove description; otherwise UP gets rating_up
            // and DOWN gets rating_down.
            String description = q73.Q(selected ? R.string.rating_remove
                    : direction == RatingDirection.UP ? R.string.rating_up : R.string.rating_down, composer);
            // The m click object is rebuilt when onRate's slot equals 256, when direction's slot
            // equals 4, or when the slot still holds the marker. With MessageFooter's 6, (dirty &
            // 0xe) is 6 and never 4, so there only onRate's flag can force a rebuild.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object click = composer.O();
            Object empty = wc0.a;
            if (clickChanged != 0 || click == empty) {
                click = new m(onRate, direction, (byte) 18);
                composer.l0(click);
            }
            fo1 onClick = (fo1) click;
            boolean descriptionChanged = composer.f(description);
            Object semantics = composer.O();
            if (descriptionChanged || semantics == empty) {
                semantics = new e5(description, (byte) 8);
                composer.l0(semantics);
            }
            fo1 properties = (fo1) semantics;
            // dirty >> 3 & 0xe moves selected's flag (16 or 32) down to 2 or 4, the slot of
            // i30.m's first parameter.
            i30.m(selected, onClick, qj4.a(sx2.h, false, properties), false, null, null,
                    aq2.q0(1417660346, new s8(direction, selected), composer), composer, dirty >> 3 & 0xe | 0xc00000);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            scope.d = new ry0(direction, selected, onRate, changed);
        }
    }

    /**
     * Renders one tool call as a bordered z25 card, plus a cost label beside it when a cost
     * exists. It resolves a ToolView through SkillIcons.resolveSkill, starts an effect with
     * onAction when the view is not known, builds a status and subtitle, decides whether the card
     * can expand, and passes all of it to v75. tool, locale and onAction fill bits 1–3, 4–6 and
     * 7–9.
     */
    public static final void ToolCallItem(ToolCall tool, String locale, jo1 onAction, ip1 composer, int changed) {
        ToolQueue queue = tool.queue;
        composer.d0(-1360053332);
        int dirty = changed | (composer.f(tool) ? 4 : 2) | (composer.f(locale) ? 32 : 16)
                | (composer.f(onAction) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            ToolPart part = tool.part;
            String name = part.name;
            Map arguments = part.arguments;
            // The view depends on name, arguments and locale; locale's slot is tested as (dirty &
            // 0x70) == 32 instead of calling composer.f again.
            boolean viewChanged = composer.f(name) | composer.f(arguments) | (dirty & 0x70) == 32;
            Object resolved = composer.O();
            Object empty = wc0.a;
            if (viewChanged || resolved == empty) {
                resolved = SkillIcons.resolveSkill(name, locale, arguments);
                composer.l0(resolved);
            }
            ToolView view = (ToolView) resolved;
            boolean ready = view.known;
            String costDescription = null;
            // For a view whose known flag is false, cp0.h gets the s object wrapping onAction and
            // part, with name as its other argument. The s object is rebuilt when onAction's slot
            // equals 256 or composer.f(part) reports a change.
            if (!ready) {
                composer.c0(-1341186302);
                boolean actionChanged = (dirty & 0x380) == 256 | composer.f(part);
                Object effect = composer.O();
                if (actionChanged || effect == empty) {
                    effect = new s(onAction, part, null, (byte) 16);
                    composer.l0(effect);
                }
                cp0.h((jo1) effect, composer, name);
            } else {
                composer.c0(1372949494);
            }
            composer.q(false);
            PartState state = part.state;
            boolean running;
            if (state == PartState.RUNNING) {
                running = true;
            } else {
                running = false;
            }
            boolean failed;
            if (state == PartState.ERROR) {
                failed = true;
            } else {
                failed = false;
            }
            String status;
            // ERROR always gives tool_failed. Otherwise a RUNNING part whose queue status is
            // "queued" gets the tool_queued plural, and anything else, including a finished part
            // with a queued status, gets an empty status.
            if (failed) {
                status = du3.i(composer, -1341179984, R.string.tool_failed, composer, false);
            } else if (running && q62.t(queue != null ? queue.status : null, "queued")) {
                composer.c0(1373220155);
                Integer position;
                int count;
                // A missing queue or position counts as 1; for position 3, both the plural
                // quantity and its format argument are 3.
                if (queue != null && (position = queue.position) != null) {
                    count = position;
                } else {
                    count = 1;
                }
                status = q73.J(R.plurals.tool_queued, count, new Object[]{count}, composer);
                composer.q(false);
            } else {
                composer.c0(1373293778);
                composer.q(false);
                status = "";
            }
            // Only the non-empty strings among status and view.detail reach b80.M0, with " · " as
            // the separator argument. For example, status "" and detail "main.py" leave a single
            // element.
            Iterable parts = i30.f0(new String[]{status, view.detail});
            ArrayList nonEmpty = new ArrayList<>();
            for (Object entry : parts) {
                if (((String) entry).length() > 0) {
                    nonEmpty.add(entry);
                }
            }
            String subtitle = b80.M0(nonEmpty, " \u00b7 ", null, null, null, 62);
            boolean showArguments;
            // Arguments are shown for any tool except shell, and only when the map is non-null and
            // non-empty.
            if (!q62.t(name, "shell") && arguments != null && !arguments.isEmpty()) {
                showArguments = true;
            } else {
                showArguments = false;
            }
            String output = part.output;
            if (output == null || output.length() <= 0) {
                output = null;
            }
            // A finished tool with no shown arguments and no non-empty output is not expandable;
            // running alone is enough to make it expandable.
            boolean expandable = showArguments || output != null || running;
            // The key array holds only part.id and goes to fd3.E together with an ro0 object that
            // is stored once in its slot.
            Object[] keys = {part.id};
            Object expandedInit = composer.O();
            if (expandedInit == empty) {
                expandedInit = new ro0((byte) 6);
                composer.l0(expandedInit);
            }
            f13 expanded = (f13) fd3.E(keys, (un1) expandedInit, composer, 48);
            String runningLabel = q73.Q(R.string.tool_running, composer);
            // costText is null for a null cost. Otherwise the formatted cost also fills tool_cost,
            // and both strings go into the m object given to the cost text's modifier.
            Number cost = tool.cost;
            String costText;
            if (cost != null) {
                costText = UsageFormatter.formatCount(cost.longValue(), locale);
            } else {
                costText = null;
            }
            if (costText == null) {
                composer.c0(1373847687);
            } else {
                composer.c0(1373847688);
                costDescription = q73.R(R.string.tool_cost, new Object[]{costText}, composer);
            }
            composer.q(false);
            yq top = q5.t;
            ba4 rowPolicy = aa4.a(new oi(8.0F, true, new wc1((byte) 3)), top, composer, 54);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 locals = composer.l();
            sx2 emptyModifier = sx2.h;
            ux2 materialized = f10.L(composer, emptyModifier);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(ef2.W);
            } else {
                composer.o0();
            }
            qb3.S(fx1.r, composer, rowPolicy);
            qb3.S(fx1.q, composer, locals);
            Integer key = compositeKey;
            qb3.S(fx1.s, composer, key);
            qb3.O(composer);
            qb3.S(fx1.p, composer, materialized);
            Shape shape = r94.a(10.0F);
            ProvidableCompositionLocal themeLocal = AppThemeLocals.theme;
            long background = ((AppTheme) composer.j(themeLocal)).colors.toolBackground;
            BorderStroke border = lg0.a(1.0F, ((AppTheme) composer.j(themeLocal)).colors.toolBorder);
            // The card gets the shape r94.a(10.0F), the toolBackground color and a 1.0 toolBorder
            // stroke. v75 receives expandable, expanded, running, runningLabel, failed, view,
            // subtitle, showArguments, part and output.
            z25.a(v06.j(new uf2(1.0F, false)), shape, background, 0L, 0.0F, 0.0F, border,
                    aq2.q0(468905835, new v75(expandable, expanded, running, runningLabel, failed, view, subtitle,
                            showArguments, part, output), composer), composer, 12582912, 56);
            if (costText != null) {
                composer.c0(-1622211399);
                TextStyle costStyle = ((AppTheme) composer.j(themeLocal)).typography.label;
                long costColor = ((AppTheme) composer.j(themeLocal)).colors.content;
                Modifier costPadding = v06.E(emptyModifier, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                boolean descriptionChanged = composer.f(costDescription) | composer.f(costText);
                Object costSemantics = composer.O();
                if (descriptionChanged || costSemantics == empty) {
                    costSemantics = new m(costDescription, costText, (byte) 17);
                    composer.l0(costSemantics);
                }
                ya5.b(costText, qj4.a(costPadding, false, (fo1) costSemantics), costColor, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, costStyle, composer, 0, 0, 131064);
                composer.q(false);
            } else {
                composer.c0(-1621931438);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            scope.d = new ChatRowRestart(tool, locale, onAction, changed, (byte) 8);
        }
    }

    /**
     * Draws a queued message inside a box, on a z25 surface in the bubbleBackground color with the
     * shape r94.a(18.0F). pending.dimmed switches the value given to lg0.e from 1.0 to 0.4.
     * pending takes bits 1–3 and opener bits 4–6, the latter checked through composer.h.
     */
    public static final void PendingBubble(PendingMessage pending, DialogFileOpener opener, ip1 composer,
            int changed) {
        composer.d0(607501458);
        int dirty = (composer.f(pending) ? 4 : 2) | changed | (composer.h(opener) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            sx2 emptyModifier = sx2.h;
            ux2 faded = lg0.e(bp4.c(emptyModifier, 1.0F), pending.dimmed ? 0.4F : 1.0F);
            ws2 boxPolicy = tt.c(q5.p, false);
            int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
            dj3 locals = composer.l();
            ux2 materialized = f10.L(composer, faded);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(ef2.W);
            } else {
                composer.o0();
            }
            qb3.S(fx1.r, composer, boxPolicy);
            qb3.S(fx1.q, composer, locals);
            Integer key = compositeKey;
            qb3.S(fx1.s, composer, key);
            qb3.O(composer);
            qb3.S(fx1.p, composer, materialized);
            long background = ((AppTheme) composer.j(AppThemeLocals.theme)).colors.bubbleBackground;
            Shape shape = r94.a(18.0F);
            z25.a(v06.E(bp4.n(emptyModifier, 0.0F, 520.0F, 1), 48.0F, 0.0F, 0.0F, 0.0F, 14), shape, background, 0L,
                    0.0F, 0.0F, null, aq2.q0(-798926127, new vy0(pending, opener), composer), composer, 12582918, 120);
            composer.q(true);
        } else {
            composer.W();
        }
        k44 scope = composer.u();
        if (scope != null) {
            // The content lambda and this scope object are both vy0 instances; only this one also
            // receives changed.
            scope.d = new vy0(pending, opener, changed);
        }
    }
}
