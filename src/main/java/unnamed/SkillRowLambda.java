/*
 * Renders one row of a lazy list. Each constructor fixes kind: 0 for built-in skills, 1 for user
 * skills, 2 for file entries. invoke receives the item scope, the row index, the composer and
 * change flags, and reads items at that index. Unless the composer allows skipping, it emits a
 * SkillCard or a file row. skillArg, listArg and fileArg hold different types per kind, so each
 * case casts them to what its constructor stored. The toggle, open and save callbacks are cached
 * in composer slots and rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.Formatter;

import com.zalsano.app.plus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

public final class SkillRowLambda implements Lambda4 {
    /**
     * Only the constructors set this, to 0, 1 or 2, and invoke switches on it. Any value other
     * than 0 or 1 falls to the file-row branch.
     */
    public final byte kind;
    public final List items;
    public final CoroutineScope scope;
    public final SnackbarHostState callbacks;
    public final Context context;
    public final Resources resources;
    public final Object skillArg;
    public final Object listArg;
    public final StateHolder flowState;
    public final Object fileArg;

    /**
     * Kind 0: skillArg is a SkillRepository and listArg the open callback. fileArg is a String;
     * when it is non-null, the card gets no enabled value.
     */
    public SkillRowLambda(List items, Context context, CoroutineScope scope, SnackbarHostState callbacks, Resources resources, SkillRepository skillArg, Lambda1 listArg, String fileArg, StateHolder flowState) {
        this.kind = 0;
        this.items = items;
        this.context = context;
        this.scope = scope;
        this.callbacks = callbacks;
        this.resources = resources;
        this.skillArg = skillArg;
        this.listArg = listArg;
        this.fileArg = fileArg;
        this.flowState = flowState;
    }

    /**
     * Kind 1 takes the same argument types as kind 0 in a different order. Here fileArg is joined
     * into the last-updated text instead.
     */
    public SkillRowLambda(List items, Context context, String fileArg, CoroutineScope scope, SnackbarHostState callbacks, Resources resources, SkillRepository skillArg, Lambda1 listArg, StateHolder flowState) {
        this.kind = 1;
        this.items = items;
        this.context = context;
        this.fileArg = fileArg;
        this.scope = scope;
        this.callbacks = callbacks;
        this.resources = resources;
        this.skillArg = skillArg;
        this.listArg = listArg;
        this.flowState = flowState;
    }

    /**
     * Kind 2: skillArg is a FactNavigator, listArg an EditorState, and fileArg a second
     * StateHolder. items must be an ArrayList because invoke casts it back to one.
     */
    public SkillRowLambda(ArrayList items, CoroutineScope scope, SnackbarHostState callbacks, Context context, Resources resources, FactNavigator skillArg, EditorState listArg, StateHolder flowState, StateHolder fileArg) {
        this.kind = 2;
        this.items = items;
        this.scope = scope;
        this.callbacks = callbacks;
        this.context = context;
        this.resources = resources;
        this.skillArg = skillArg;
        this.listArg = listArg;
        this.flowState = flowState;
        this.fileArg = fileArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        byte kind = this.kind;
        Unit instance = NoResult.VALUE;
        Resources resources = this.resources;
        Context context = this.context;
        SnackbarHostState callbacks = this.callbacks;
        CoroutineScope scope = this.scope;
        Object empty = Slots.EMPTY;
        List items = this.items;
        StateHolder flowState = this.flowState;
        Object skillArg = this.skillArg;
        Object listArg = this.listArg;
        Object fileArg = this.fileArg;
        switch (kind) {
            case 0: {
                ReadableState enabledNames = flowState;
                SkillRepository repository = (SkillRepository) skillArg;
                LazyItemScope itemScope = (LazyItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changedFlags = ((Number) arg4).intValue();
                Lambda1 onOpen = (Lambda1) listArg;
                int dirty;
                // Dirty flags: if the caller set neither bit of mask 6, 4 marks a changed item
                // scope and 2 an unchanged one. Mask 0x30 is filled the same way for the index,
                // with 32 or 16. For example, changedFlags = 0 with both unchanged gives 2 | 16 =
                // 18.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.isChanged(itemScope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                int dirtyWithIndex = (changedFlags & 0x30) == 0 ? dirty | (composer.isIntChanged(index) ? 32 : 16) : dirty;
                // 0x93 keeps bits 0, 1, 4 and 7, so the second argument is false only for 146,
                // that is, bits 1, 4 and 7 set with bit 0 clear. The example value 18 gives 18 &
                // 0x93 = 18, so the argument is true.
                if (composer.shouldRun(dirtyWithIndex & 1, (dirtyWithIndex & 0x93) != 146)) {
                    BuiltinSkill builtinSkill = (BuiltinSkill) items.get(index);
                    composer.beginGroup(-163896230);
                    String name = builtinSkill.name;
                    String overriddenBy = builtinSkill.overriddenBy;
                    boolean enabled = builtinSkill.enabled;
                    // The set lookup and the toggle both use this prefixed key. A skill named
                    // "pdf" becomes "builtin:pdf", so it cannot collide with a user skill named
                    // "pdf", which kind 1 looks up by its bare name.
                    String string = Strings.concat("builtin:", name);
                    String title = builtinSkill.name;
                    String description = builtinSkill.description;
                    // A built-in skill is drawn inactive when it is disabled, or when overriddenBy
                    // holds any value.
                    boolean inactive = !enabled || overriddenBy != null;
                    composer.beginGroup(271815628);
                    // Labels always start with the built-in label, then add the off, replaced-by
                    // and command-only labels as they apply. For example, a disabled skill
                    // overridden by "project" that is not auto-invocable gets four labels.
                    ParamList arrayList = ListFactory.newBuilder();
                    arrayList.add(QuestionComposables.stringOf(R.string.builtin, composer));
                    if (!enabled) {
                        composer.beginGroup(-1242277071);
                        arrayList.add(QuestionComposables.stringOf(R.string.skill_off, composer));
                        composer.endGroup(false);
                    } else {
                        composer.beginGroup(144153944);
                        composer.endGroup(false);
                    }
                    // Each branch opens a group under its own key, and the shared endGroup below
                    // closes whichever one was opened. Any overriddenBy other than "project" shows
                    // the user replacement label.
                    if (overriddenBy == null) {
                        composer.beginGroup(144203946);
                    } else {
                        composer.beginGroup(144203947);
                        arrayList.add(QuestionComposables.stringOf(overriddenBy.equals("project") ? R.string.replaced_by_project : R.string.replaced_by_user,
                                composer));
                    }
                    composer.endGroup(false);
                    if (!builtinSkill.autoInvocable) {
                        composer.beginGroup(-1242269030);
                        arrayList.add(QuestionComposables.stringOf(R.string.skill_command_only, composer));
                    } else {
                        composer.beginGroup(144411864);
                    }
                    composer.endGroup(false);
                    ParamList labels = ListFactory.build(arrayList);
                    composer.endGroup(false);
                    // The details line is the formatted file-count string, then " · ", then the
                    // short size text that Formatter builds from sizeBytes.
                    String details = QuestionComposables.formatStringOf(R.string.skill_files, new Object[]{builtinSkill.fileCount}, composer) + " \u00b7 "
                            + Formatter.formatShortFileSize(context, builtinSkill.sizeBytes);
                    Boolean enabledValue = enabled;
                    // When fileArg is non-null, the card gets null instead of the enabled flag.
                    Boolean shownEnabled = (String) fileArg != null ? null : enabledValue;
                    boolean contains = ((Set) enabledNames.getValue()).contains(string);
                    String enableLabel = QuestionComposables.formatStringOf(R.string.skill_enable, new Object[]{builtinSkill.name}, composer);
                    // Seven inputs are checked with the non-short-circuit |, so every isChanged
                    // call runs each pass. The toggle is rebuilt when any input changed, or on the
                    // first pass when the slot is empty.
                    boolean changed = composer.isInstanceChanged(scope) | composer.isChanged(callbacks) | composer.isInstanceChanged(context)
                            | composer.isInstanceChanged(resources) | composer.isChanged(string) | composer.isInstanceChanged(repository)
                            | composer.isChanged(builtinSkill);
                    Object toggle = composer.getRemembered();
                    if (changed || toggle == empty) {
                        BuiltinSkillToggle action = new BuiltinSkillToggle(string, repository, builtinSkill, this.scope, this.flowState,
                                this.callbacks, this.context, this.resources);
                        composer.setRemembered(action);
                        toggle = action;
                    }
                    Lambda1 onToggle = (Lambda1) toggle;
                    // The click handler is rebuilt only when onOpen or the skill itself changed.
                    boolean clickChanged = composer.isChanged(onOpen) | composer.isChanged(builtinSkill);
                    Object click = composer.getRemembered();
                    if (clickChanged || click == empty) {
                        click = new ItemClick(onOpen, builtinSkill, (byte) 8);
                        composer.setRemembered(click);
                    }
                    SkillCards.SkillCard(title, description, inactive, labels, details, shownEnabled, contains, enableLabel, onToggle,
                            (ComposeAction) click, composer, 0);
                    composer.endGroup(false);
                } else {
                    // Skipping keeps the row's earlier output without reading items.
                    composer.skipGroup();
                }
                return instance;
            }
            case 1: {
                SkillRepository repository = (SkillRepository) skillArg;
                LazyItemScope itemScope = (LazyItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changedFlags = ((Number) arg4).intValue();
                Lambda1 onOpen = (Lambda1) listArg;
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.isChanged(itemScope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                int dirtyWithIndex = (changedFlags & 0x30) == 0 ? dirty | (composer.isIntChanged(index) ? 32 : 16) : dirty;
                if (composer.shouldRun(dirtyWithIndex & 1, (dirtyWithIndex & 0x93) != 146)) {
                    // index must be within items. Each element is cast to SkillSummaryDto, so a
                    // list holding other types fails here.
                    SkillSummaryDto skillRecord = (SkillSummaryDto) items.get(index);
                    composer.beginGroup(1594325576);
                    String name = skillRecord.name;
                    boolean enabled = skillRecord.enabled;
                    String description = skillRecord.description;
                    // Unlike kind 0, there is no built-in label and overriddenBy plays no part:
                    // inactive depends on enabled alone.
                    boolean inactive = !enabled;
                    composer.beginGroup(1991096887);
                    ParamList arrayList = ListFactory.newBuilder();
                    if (!enabled) {
                        composer.beginGroup(1921649343);
                        arrayList.add(QuestionComposables.stringOf(R.string.skill_off, composer));
                        composer.endGroup(false);
                    } else {
                        composer.beginGroup(-558375030);
                        composer.endGroup(false);
                    }
                    // Labels: off when disabled, by-agent when createdBy equals "agent",
                    // command-only when not modelInvocable. A record with none of these gets an
                    // empty list.
                    if (Checks.areEqual(skillRecord.createdBy, "agent")) {
                        composer.beginGroup(1921652420);
                        arrayList.add(QuestionComposables.stringOf(R.string.skill_by_agent, composer));
                        composer.endGroup(false);
                    } else {
                        composer.beginGroup(-558274838);
                        composer.endGroup(false);
                    }
                    if (!skillRecord.modelInvocable) {
                        composer.beginGroup(1921655496);
                        arrayList.add(QuestionComposables.stringOf(R.string.skill_command_only, composer));
                    } else {
                        composer.beginGroup(-558175638);
                    }
                    composer.endGroup(false);
                    ParamList labels = ListFactory.build(arrayList);
                    composer.endGroup(false);
                    // Three parts are joined with " · ": the file count, the short size, and a
                    // written-by line. That line's argument joins the formatted updatedAt time
                    // with fileArg. updatedBy "agent" picks the agent wording, and any other value
                    // picks the you wording.
                    String details = CollectionUtils.join(ListFactory.listOf(new String[]{
                                    QuestionComposables.formatStringOf(R.string.skill_files, new Object[]{skillRecord.files}, composer),
                                    Formatter.formatShortFileSize(context, skillRecord.size),
                                    QuestionComposables.formatStringOf(Checks.areEqual(skillRecord.updatedBy, "agent") ? R.string.skill_written_by_agent
                                            : R.string.skill_written_by_you, new Object[]{Checks.joinText(MemoryUi.formatTime(skillRecord.updatedAt.toString(), MemoryUi.TIME_PATTERN), (String) fileArg)}, composer)}),
                            " \u00b7 ", null, null, null, 62);
                    Boolean enabledValue = enabled;
                    // The set is queried with the bare name, unlike the prefixed key in kind 0.
                    // The enabled flag goes to the card as it is, never null.
                    boolean contains = ((Set) flowState.getValue()).contains(name);
                    String enableLabel = QuestionComposables.formatStringOf(R.string.skill_enable, new Object[]{name}, composer);
                    // The toggle depends on six inputs, and all of them are evaluated each pass.
                    boolean changed = composer.isInstanceChanged(scope) | composer.isChanged(callbacks) | composer.isInstanceChanged(context)
                            | composer.isInstanceChanged(resources) | composer.isChanged(skillRecord) | composer.isInstanceChanged(repository);
                    Object toggle = composer.getRemembered();
                    if (changed || toggle == empty) {
                        UserSkillToggle action = new UserSkillToggle(skillRecord, repository, this.resources, this.scope, this.callbacks,
                                this.context, this.flowState);
                        composer.setRemembered(action);
                        toggle = action;
                    }
                    Lambda1 onToggle = (Lambda1) toggle;
                    boolean clickChanged = composer.isChanged(onOpen) | composer.isChanged(skillRecord);
                    Object click = composer.getRemembered();
                    if (clickChanged || click == empty) {
                        click = new ItemClick(onOpen, skillRecord, (byte) 9);
                        composer.setRemembered(click);
                    }
                    SkillCards.SkillCard(name, description, inactive, labels, details, enabledValue, contains, enableLabel, onToggle,
                            (ComposeAction) click, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipGroup();
                }
                return instance;
            }
            default: {
                FactNavigator holder = (FactNavigator) skillArg;
                LazyItemScope itemScope = (LazyItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changedFlags = ((Number) arg4).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.isChanged(itemScope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                int dirtyWithIndex = (changedFlags & 0x30) == 0 ? dirty | (composer.isIntChanged(index) ? 32 : 16) : dirty;
                if (composer.shouldRun(dirtyWithIndex & 1, (dirtyWithIndex & 0x93) != 146)) {
                    // items is cast back to ArrayList, which holds for lists passed through the
                    // kind 2 constructor.
                    ListItem item = (ListItem) ((ArrayList) items).get(index);
                    composer.beginGroup(633033118);
                    Pair2 pair2 = (Pair2) flowState.getValue();
                    // The row becomes editable only when flowState holds a pair whose first value,
                    // as an int, equals this item's id. With first = 5, the item with id 5 is
                    // edited and the item with id 6 is a plain row.
                    if (pair2 != null && ((Number) pair2.first).intValue() == item.id) {
                        composer.beginGroup(633069914);
                        String title = item.title;
                        boolean active = SkillFileRows.isActive((StateHolder) fileArg);
                        Object header = composer.getRemembered();
                        // The header action is created only when its slot is empty, so it is built
                        // once and reused on later passes.
                        if (header == empty) {
                            header = new ResetState(flowState, (byte) 0);
                            composer.setRemembered(header);
                        }
                        ComposeAction onHeaderClick = (ComposeAction) header;
                        // The save action is rebuilt when any of seven inputs changed, including
                        // the pair itself and the EditorState held in listArg.
                        boolean changed = composer.isInstanceChanged(scope) | composer.isChanged(callbacks) | composer.isInstanceChanged(context)
                                | composer.isInstanceChanged(resources) | composer.isInstanceChanged(holder) | composer.isChanged(pair2)
                                | composer.isChanged((EditorState) listArg);
                        Object save = composer.getRemembered();
                        if (changed || save == empty) {
                            save = new SaveFileAction(holder, pair2, this.resources, (EditorState) listArg, this.scope, this.callbacks,
                                    this.context, this.flowState, (StateHolder) fileArg);
                            composer.setRemembered(save);
                        }
                        SkillFileRows.EditableRow(title, active, onHeaderClick, (Lambda1) save, composer, 384);
                        composer.endGroup(false);
                    } else {
                        composer.beginGroup(633748101);
                        // Both row pieces are wrapped with LazyUtils.remember under fixed keys.
                        // They receive item plus the shared scope, SnackbarHostState, context,
                        // resources, navigator and both state holders.
                        Function2 headline = LazyUtils.remember(-908095127, new TitleText(item, (byte) 1), composer);
                        ListItems.item(headline, null, null, null, LazyUtils.remember(959617966, new FileRowContent(item, this.scope,
                                        this.callbacks, this.context, this.resources, holder, this.flowState, (StateHolder) fileArg), composer),
                                null, composer, 196614, 478);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipGroup();
                }
                return instance;
            }
        }
    }
}
