/*
 * Renders one of nine sections chosen by the variant byte, using the three stored objects as that
 * section's inputs and the three call arguments as scope, composer and change flags. Variant 0
 * casts its arguments differently and forwards the first object to a channel's
 * onUndeliveredElement handler instead of drawing. In cases 1 to 8 the composer's T check decides
 * between drawing and calling W. Cases 1, 2 and 5 open a node with the same f0, k or o0, qb3.S
 * sequence and close it with q(true). Objects handed to child calls are cached through composer.O
 * and l0 against the wc0.a sentinel.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Alignment;
import kotlinx.coroutines.channels.BufferedChannel;
import android.content.Context;
import android.text.format.Formatter;

import com.zalsano.app.plus.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance stores the inputs for one variant, and g casts the fields to the types that
 * variant's case expects. A caller has to pair the variant byte with objects of those types, or
 * the casts throw ClassCastException.
 */
public final class DetailSectionRenderer implements ko1 {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Parameters come in the order first, second, third, variant. For example, variant 1 expects
     * the row list, the currency string and the ReasonSource.
     */
    public DetailSectionRenderer(Object first, Object second, Object third, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Dispatches on variant. Values 0 to 7 have their own case, and every other byte, negative
     * ones included, falls into the default report-section case; every branch returns xm5.a.
     */
    @Override
    public final Object g(Object arg0, Object arg1, Object arg2) {
        byte variant = this.variant;
        sx2 modifier = sx2.h;
        a52 nodeFactory = ef2.W;
        // wc0.a is the sentinel compared against composer.O() below. When they are equal, nothing
        // is cached yet, so a new object is built and stored with l0.
        Object empty = wc0.a;
        Object second = this.second;
        Unit unit = xm5.a;
        // Only read in case 6, where it supplies the false arm of the conditional.
        boolean executeByDefault = false;
        Object third = this.third;
        Object first = this.first;
        switch (variant) {
            case 0: {
                BufferedChannel owner = (BufferedChannel) third;
                Throwable error = (Throwable) arg0;
                nk0 context = (nk0) arg2;
                // When first is the nv.l object nothing is forwarded; otherwise first goes to nv.a
                // together with the channel's onUndeliveredElement handler and a null first
                // argument.
                if (first != nv.l) {
                    nv.a(null, first, owner.onUndeliveredElement);
                }
                return unit;
            }
            case 1: {
                // Variant 1 inputs: the model rows, the currency string passed to every formatter
                // call, and the ReasonSource holding tariffs and restPrice.
                ArrayList rows = (ArrayList) first;
                String currency = (String) second;
                ReasonSource prices = (ReasonSource) third;
                ColumnScope scope = (ColumnScope) arg0;
                ip1 composer = (ip1) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                // With changed = 16, changed & 0x11 is 16 and the second argument is false; with
                // changed = 17 it is 17, so true. Only when T returns true is the section drawn;
                // otherwise W is called.
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    ux2 columnModifier = f8.C0(v06.E(v06.C(bp4.c(modifier, 1.0F), 24.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7), f8.y0);
                    // Cases 1 and 2 build the same column and differ only in the first number
                    // given to oi: 6 here and 12 there.
                    z80 measurePolicy = x80.a(new oi(6.0F, true, new wc1((byte) 3)), q5.w, composer, 6);
                    // Long.hashCode folds the 64-bit key into an int as the high word XOR the low
                    // word, so 0x100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    dj3 locals = composer.l();
                    ux2 materialized = f10.L(composer, columnModifier);
                    qc0.c.getClass();
                    composer.f0();
                    // k with the ef2.W factory is called only while getInserting() is true;
                    // otherwise o0 is called.
                    if (composer.getInserting()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    // The node receives, in this order, the measure policy, the locals from l(),
                    // the boxed key hash, and then, after qb3.O, the materialized modifier.
                    qb3.S(fx1.r, composer, measurePolicy);
                    qb3.S(fx1.q, composer, locals);
                    Integer integer = hashCode;
                    qb3.S(fx1.s, composer, integer);
                    qb3.O(composer);
                    qb3.S(fx1.p, composer, materialized);
                    String title = q73.Q(R.string.model_prices_title, composer);
                    CompositionLocal themeLocal = AppTheme.LocalAppTheme;
                    ya5.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((AppTheme) composer.j(themeLocal)).typography.bodyLarge, composer, 0, 0, 131070);
                    String description = q73.Q(R.string.model_prices_description, composer);
                    TextStyle descriptionStyle = ((AppTheme) composer.j(themeLocal)).typography.bodySmall;
                    ya5.b(description, null, ((AppTheme) composer.j(themeLocal)).colors.primaryText, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                    gd3.e(composer, bp4.i(modifier, 4.0F));
                    // The header row passes the four column labels through the same
                    // TitleWithSubtitles as the data rows, with true instead of false.
                    FeedbackComponents.TitleWithSubtitles(q73.Q(R.string.model_prices_model, composer),
                            q73.Q(R.string.model_prices_input, composer), q73.Q(R.string.model_prices_cached, composer),
                            q73.Q(R.string.model_prices_output, composer), true, composer, 24576);
                    // This c0 is paired with the q(false) after the loop, and all rows are drawn
                    // between them.
                    composer.c0(-1785042898);
                    // Each entry carries the model name in h and its UsageRow in i. Each price
                    // cell is a low-high pair formatted with the currency, and v30.l is called
                    // before every row, the first included.
                    for (xf3 entry : (ArrayList<xf3>) rows) {
                        String name = (String) entry.h;
                        UsageRow row = (UsageRow) entry.i;
                        v30.l(0.0F, 0, 7, 0L, composer, null);
                        FeedbackComponents.TitleWithSubtitles(name, UsageFormatter.formatRange(row.inputLow, row.inputHigh, currency),
                                UsageFormatter.formatRange(row.cachedLow, row.cachedHigh, currency),
                                UsageFormatter.formatRange(row.outputLow, row.outputHigh, currency), false, composer, 24576);
                    }
                    composer.q(false);
                    gd3.e(composer, bp4.i(modifier, 6.0F));
                    List tariffs = prices.tariffs;
                    // Tariffs apply when any row has a differing output price range.
                    boolean hasTariffs = false;
                    // A null or empty list leaves hasTariffs false. The loop stops at the first
                    // UsageRow whose outputLow and outputHigh differ.
                    if (tariffs != null && !tariffs.isEmpty()) {
                        Iterator iterator = tariffs.iterator();
                        while (iterator.hasNext()) {
                            UsageRow tariff = (UsageRow) iterator.next();
                            if (tariff.outputLow != tariff.outputHigh) {
                                hasTariffs = true;
                                break;
                            }
                        }
                    }
                    Number restPrice = prices.restPrice;
                    String restText;
                    // Both branches pass their own number to c0 and then call q(false), so the
                    // call pairs match whether or not text is produced.
                    if (restPrice == null) {
                        composer.c0(498872885);
                        composer.q(false);
                        restText = null;
                    } else {
                        composer.c0(498872886);
                        // The price is multiplied by 60 and then truncated to a long before
                        // formatting. For example, 2.5 becomes 150, and 150 is formatted.
                        restText = q73.R(R.string.model_prices_rest,
                                new Object[]{UsageFormatter.formatCount((long) (restPrice.doubleValue() * 60.0), currency)}, composer);
                        composer.q(false);
                    }
                    // restText is null here only when restPrice was null. In that case du3.i
                    // supplies the fallback from model_prices_rest_no_computer, taking its own key
                    // -1785019470.
                    if (restText == null) {
                        restText = du3.i(composer, -1785019470, R.string.model_prices_rest_no_computer, composer, false);
                    } else {
                        composer.c0(-1785023469);
                        composer.q(false);
                    }
                    // With tariffs present, the tariff string is joined to the rest text by one
                    // space, so tariff text T and rest text R give "T R". Either branch's c0 is
                    // closed by the shared q(false) below.
                    if (hasTariffs) {
                        composer.c0(-1785016202);
                        restText = q73.Q(R.string.model_prices_tariffs, composer) + " " + restText;
                    } else {
                        composer.c0(-1785014208);
                    }
                    composer.q(false);
                    CompositionLocal restThemeLocal = AppTheme.LocalAppTheme;
                    TextStyle restStyle = ((AppTheme) composer.j(restThemeLocal)).typography.bodySmall;
                    ya5.b(restText, null, ((AppTheme) composer.j(restThemeLocal)).colors.primaryText, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, restStyle, composer, 0, 0, 131066);
                    // q(true) closes the column opened by f0 above.
                    composer.q(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 2: {
                jo1 onSubmit = (jo1) first;
                StateHolder choicesState = (StateHolder) second;
                StateHolder commentState = (StateHolder) third;
                ColumnScope scope = (ColumnScope) arg0;
                ip1 composer = (ip1) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    ux2 columnModifier = f8.C0(v06.E(v06.C(bp4.c(modifier, 1.0F), 24.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7), f8.y0);
                    z80 measurePolicy = x80.a(new oi(12.0F, true, new wc1((byte) 3)), q5.w, composer, 6);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    dj3 locals = composer.l();
                    ux2 materialized = f10.L(composer, columnModifier);
                    qc0.c.getClass();
                    composer.f0();
                    if (composer.getInserting()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    qb3.S(fx1.r, composer, measurePolicy);
                    qb3.S(fx1.q, composer, locals);
                    Integer integer = hashCode;
                    qb3.S(fx1.s, composer, integer);
                    qb3.O(composer);
                    qb3.S(fx1.p, composer, materialized);
                    ya5.b(q73.Q(R.string.rating_question, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, ((AppTheme) composer.j(AppTheme.LocalAppTheme)).typography.bodyLarge, composer, 0, 0, 131070);
                    // Choices and comment are read from their state holders each time this branch
                    // runs, so ToggleSection receives the current values.
                    List choices = (List) choicesState.getValue();
                    // The two StateUpdater objects, variants 7 and 8, are built only when O
                    // returns the sentinel, with no key check. Each one therefore stays bound to
                    // the first state holder it received.
                    Object rememberedChoices = composer.O();
                    if (rememberedChoices == empty) {
                        rememberedChoices = new StateUpdater(choicesState, (byte) 7);
                        composer.l0(rememberedChoices);
                    }
                    SuspendFunction onChoicesChange = (SuspendFunction) rememberedChoices;
                    String comment = (String) commentState.getValue();
                    Object rememberedComment = composer.O();
                    if (rememberedComment == empty) {
                        rememberedComment = new StateUpdater(commentState, (byte) 8);
                        composer.l0(rememberedComment);
                    }
                    FeedbackComponents.ToggleSection(true, choices, onChoicesChange, comment, (SuspendFunction) rememberedComment, composer, 24966);
                    // The submit task is rebuilt when f reports that onSubmit changed, or when
                    // nothing is cached. It holds both state holders, not the values read above.
                    boolean submitChanged = composer.f(onSubmit);
                    Object rememberedSubmit = composer.O();
                    if (submitChanged || rememberedSubmit == empty) {
                        rememberedSubmit = new MultiActionTask(onSubmit, choicesState, commentState, (byte) 11);
                        composer.l0(rememberedSubmit);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedSubmit;
                    Alignment.Horizontal alignment = q5.y;
                    // ht.F receives the cached task as its click handler, together with a
                    // HorizontalAlignElement built from q5.y and p62.g.
                    ht.F(onClick, new HorizontalAlignElement(alignment), false, null, null, null, null, null, p62.g, composer, 805306368, 508);
                    composer.q(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 3: {
                RequestStateStore store = (RequestStateStore) first;
                ProjectDto project = (ProjectDto) second;
                fo1 onOpen = (fo1) third;
                LazyItemScope itemScope = (LazyItemScope) arg0;
                ip1 composer = (ip1) arg1;
                int changed = (Integer) arg2;
                itemScope.getClass();
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    // The project name is drawn for every project; what follows depends on
                    // getItemCount().
                    ProjectComposables.ProjectName(store, project.name, composer, 0);
                    long count = project.getItemCount();
                    sx2 companion = sx2.h;
                    // There are three outcomes. A count of 0 draws the project_empty text, a count
                    // above 5 calls ht.N with the cached OpenProjectLambda, and anything else
                    // draws nothing more. For example, a count of 3 only opens and closes the
                    // 347032524 group.
                    if (count == 0L) {
                        composer.c0(346460202);
                        String emptyText = q73.Q(R.string.project_empty, composer);
                        CompositionLocal themeLocal = AppTheme.LocalAppTheme;
                        TextStyle style = ((AppTheme) composer.j(themeLocal)).typography.bodySmall;
                        long color = ((AppTheme) composer.j(themeLocal)).colors.primaryText;
                        ya5.b(emptyText, v06.E(companion, 56.0F, 4.0F, 0.0F, 8.0F, 4), color, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, style, composer, 48, 0, 131064);
                        composer.q(false);
                    } else if (count > 5L) {
                        composer.c0(565376600);
                        // The non-short-circuit | evaluates both f calls every time, so each input
                        // is checked even when the first one already reports a change.
                        boolean inputsChanged = composer.f(onOpen) | composer.f(project);
                        Object remembered = composer.O();
                        if (inputsChanged || remembered == empty) {
                            remembered = new OpenProjectLambda(onOpen, project, (byte) 3);
                            composer.l0(remembered);
                        }
                        ht.N((un1) remembered, v06.E(companion, 44.0F, 0.0F, 0.0F, 0.0F, 14), false, null, null, null,
                                aq2.q0(792051124, new ProjectContent(project, (byte) 4), composer), composer, 805306416, 508);
                        composer.q(false);
                    } else {
                        composer.c0(347032524);
                        composer.q(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 4: {
                ValueHolder firstOption = (ValueHolder) first;
                ValueHolder secondOption = (ValueHolder) second;
                f13 state = (f13) third;
                ColumnScope scope = (ColumnScope) arg0;
                ip1 composer = (ip1) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    // The two options share the f13 state and differ only in the
                    // SelectOptionAction variant: 0 for the first and 1 for the second. Each
                    // action is rebuilt when h reports that its option changed.
                    eb0 firstLabel = DetailSectionSlots.firstLabel;
                    boolean firstChanged = composer.h(firstOption);
                    Object rememberedFirst = composer.O();
                    if (firstChanged || rememberedFirst == empty) {
                        rememberedFirst = new SelectOptionAction(firstOption, state, (byte) 0);
                        composer.l0(rememberedFirst);
                    }
                    q62.f(firstLabel, (un1) rememberedFirst, null, DetailSectionSlots.firstIcon, null, false, null, null, composer, 3078, 500);
                    eb0 secondLabel = DetailSectionSlots.secondLabel;
                    boolean secondChanged = composer.h(secondOption);
                    Object rememberedSecond = composer.O();
                    if (secondChanged || rememberedSecond == empty) {
                        rememberedSecond = new SelectOptionAction(secondOption, state, (byte) 1);
                        composer.l0(rememberedSecond);
                    }
                    q62.f(secondLabel, (un1) rememberedSecond, null, DetailSectionSlots.secondIcon, null, false, null, null, composer, 3078, 500);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 5: {
                String icon = (String) first;
                String title = (String) second;
                String subtitle = (String) third;
                RowScope scope = (RowScope) arg0;
                ip1 composer = (ip1) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    sx2 companion = sx2.h;
                    // A null icon skips ListUtils.Label. The two branches pass different numbers
                    // to c0 and share the q(false) after them.
                    if (icon != null) {
                        composer.c0(1622403578);
                        ListUtils.Label(icon, null, v06.E(companion, 0.0F, 0.0F, 6.0F, 0.0F, 11), 16.0F, 0L, composer, 3504, 16);
                    } else {
                        composer.c0(1622497756);
                    }
                    composer.q(false);
                    z80 measurePolicy = x80.a(lg0.g, q5.w, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    dj3 locals = composer.l();
                    ux2 materialized = f10.L(composer, companion);
                    qc0.c.getClass();
                    composer.f0();
                    if (composer.getInserting()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    qb3.S(fx1.r, composer, measurePolicy);
                    qb3.S(fx1.q, composer, locals);
                    Integer integer = hashCode;
                    qb3.S(fx1.s, composer, integer);
                    qb3.O(composer);
                    qb3.S(fx1.p, composer, materialized);
                    CompositionLocal themeLocal = AppTheme.LocalAppTheme;
                    ya5.b(title, null, ((AppTheme) composer.j(themeLocal)).colors.secondaryText, 0L, ln1.k, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 1572864, 0, 262074);
                    // Empty and null subtitles are treated alike: both take the else branch, and
                    // only the title is drawn.
                    if (subtitle != null && subtitle.length() != 0) {
                        composer.c0(-610225439);
                        TextStyle style = ((AppTheme) composer.j(themeLocal)).typography.bodySmall;
                        ya5.b(subtitle, null, ((AppTheme) composer.j(themeLocal)).colors.primaryText, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        composer.q(false);
                    } else {
                        composer.c0(-610102958);
                        composer.q(false);
                    }
                    composer.q(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 6: {
                List policies = (List) first;
                fo1 onSelect = (fo1) second;
                f13 state = (f13) third;
                ColumnScope scope = (ColumnScope) arg0;
                ip1 composer = (ip1) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                // executeByDefault is false, so the conditional reduces to (changed & 0x11) != 16,
                // as in the other cases.
                if (composer.T(changed & 1, (changed & 0x11) != 16 ? true : executeByDefault)) {
                    // There is one q62.f entry per RunPolicy, in list order. An empty list draws
                    // nothing but still returns unit.
                    for (RunPolicy policy : (List<RunPolicy>) policies) {
                        androidx.compose.runtime.internal.ComposableLambda label = aq2.q0(97555718, new PolicyLabel(policy, (byte) 25), composer);
                        // The select task is keyed on onSelect and on the policy's ordinal, and
                        // both checks run because | does not short-circuit.
                        boolean inputsChanged = composer.f(onSelect) | composer.d(policy.ordinal());
                        Object remembered = composer.O();
                        if (inputsChanged || remembered == empty) {
                            remembered = new MultiActionTask(onSelect, policy, state, (byte) 21);
                            composer.l0(remembered);
                        }
                        q62.f(label, (un1) remembered, null, null, null, false, null, null, composer, 6, 508);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 7: {
                SkillDetailDto detail = (SkillDetailDto) first;
                SkillUsage usage = (SkillUsage) second;
                Context context = (Context) third;
                Object scope = (Object) arg0;
                ip1 composer = (ip1) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    // The three headline checks are independent. A disabled, agent-sourced,
                    // non-invocable skill shows all three lines, in this order.
                    SkillConfig config = detail.config;
                    if (!config.enabled) {
                        composer.c0(1255019072);
                        SkillComposables.HeadlineText(q73.Q(R.string.skill_off, composer), composer, 0);
                    } else {
                        composer.c0(250924971);
                    }
                    composer.q(false);
                    if (q62.t(config.source, "agent")) {
                        composer.c0(1255022181);
                        SkillComposables.HeadlineText(q73.Q(R.string.skill_by_agent, composer), composer, 0);
                    } else {
                        composer.c0(251026155);
                    }
                    composer.q(false);
                    if (!config.modelInvocable) {
                        composer.c0(1255025289);
                        SkillComposables.HeadlineText(q73.Q(R.string.skill_command_only, composer), composer, 0);
                    } else {
                        composer.c0(251126347);
                    }
                    composer.q(false);
                    // The usage line needs a non-null usage. Its four arguments are the skill
                    // name, the invocation count, and two sizes formatted by
                    // Formatter.formatShortFileSize with the given Context: config.sizeBytes first
                    // and usage.totalBytes second.
                    if (usage != null) {
                        composer.c0(251202173);
                        Object[] args = new Object[4];
                        args[0] = config.skillName;
                        args[1] = usage.invocations;
                        args[2] = Formatter.formatShortFileSize(context, config.sizeBytes);
                        args[3] = Formatter.formatShortFileSize(context, usage.totalBytes);
                        String text = q73.R(R.string.skill_usage, args, composer);
                        CompositionLocal themeLocal = AppTheme.LocalAppTheme;
                        TextStyle style = ((AppTheme) composer.j(themeLocal)).typography.captionStyle;
                        ya5.b(text, null, ((AppTheme) composer.j(themeLocal)).colors.primaryText, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, style, composer, 0, 0, 131066);
                        composer.q(false);
                    } else {
                        composer.c0(251756267);
                        composer.q(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            // Any other variant renders a report section's items, passing the query and onClick to
            // SectionList.renderItems unchanged.
            default: {
                ReportContent section = (ReportContent) first;
                String query = (String) second;
                fo1 onClick = (fo1) third;
                LazyItemScope itemScope = (LazyItemScope) arg0;
                ip1 composer = (ip1) arg1;
                int changed = (Integer) arg2;
                itemScope.getClass();
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    SectionList.renderItems(section.items, query, onClick, composer, 0);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }
}
