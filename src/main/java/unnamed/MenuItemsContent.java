/*
 * Composes the contents of a drawer menu as a vertically scrolling column of menu items, with
 * dividers between groups. Each item's click action is an object kept in the composer's remembered
 * slots. It is rebuilt only when a value it captures has changed, or when nothing was stored yet.
 * Navigation items share onNavigate and differ only in a kind byte, link items share context and
 * uriHandler, and every action also gets menuState. The language item appears only on SDK 33 or
 * higher. When the composer reports nothing to do, the whole body is skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import android.content.Context;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.platform.UriHandler;
import android.content.res.Resources;
import android.os.Build;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.zalsano.app.plus.R;

public final class MenuItemsContent implements SuspendFunction3 {
    /**
     * Navigation callback captured by the seven navigation actions; a new instance makes all of
     * them rebuild.
     */
    public final SuspendFunction onNavigate;
    /**
     * Passed only to the news item, in the argument that every other item fills with false.
     */
    public final boolean newsHighlighted;
    public final Context context;
    public final AccountRepository accountRepository;
    public final AgentApiClient apiClient;
    public final String accountName;
    public final SuspendFunction showMessage;
    public final Resources resources;
    public final UriHandler uriHandler;
    /**
     * Captured by the sign-out action only.
     */
    public final CoroutineScopeHandle signOutScope;
    /**
     * Handed to every action but part of no change check, so a new menuState alone does not
     * rebuild the stored actions.
     */
    public final StateHolder menuState;

    public MenuItemsContent(SuspendFunction onNavigate, boolean newsHighlighted, Context context, AccountRepository accountRepository, AgentApiClient apiClient, String accountName, SuspendFunction showMessage, Resources resources, UriHandler uriHandler, CoroutineScopeHandle signOutScope, StateHolder menuState) {
        this.onNavigate = onNavigate;
        this.newsHighlighted = newsHighlighted;
        this.context = context;
        this.accountRepository = accountRepository;
        this.apiClient = apiClient;
        this.accountName = accountName;
        this.showMessage = showMessage;
        this.resources = resources;
        this.uriHandler = uriHandler;
        this.signOutScope = signOutScope;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute is false, the composer skips straight to the group's end and reuses
        // what was composed before.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ScrollState scrollState = Scrolling.rememberScrollState(composer);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Scrolling is applied before padding, so the padding sits inside the scrolled
            // content.
            Modifier columnModifier = Paddings.padding(Scrolling.verticalScroll(modifier, scrollState, true), 0.0F, 0.0F, 0.0F, 16.0F, 7);
            ColumnMeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangements.TOP, CoroutineScopeHolder.DEFAULT, composer, 0);
            // The key hash, the locals and the materialized modifier are gathered before the node
            // starts, then written to it by the setters below.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalScope locals = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            // A new node is created only on the first composition at this position; later
            // compositions reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.DEFAULT);
            } else {
                composer.useNode();
            }
            OffsetUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            OffsetUtils.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            OffsetUtils.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            OffsetUtils.updateCompositeKeyHash(composer);
            OffsetUtils.set(NodeSetters.SET_MODIFIER, composer, materialized);
            SuspendFunction onNavigate = this.onNavigate;
            // Each changed and rememberedValue pair reads the next slot in order. Items must
            // therefore be composed in the same sequence every time; moving one, or skipping it
            // conditionally outside a group, would mismatch the stored actions.
            boolean filesChanged = composer.changed(onNavigate);
            Object filesAction = composer.rememberedValue();
            StateHolder menuState = this.menuState;
            Object empty = ComposerDefaults.EMPTY;
            // EMPTY means the slot has never been filled, so the first composition always builds
            // the action.
            if (filesChanged || filesAction == empty) {
                // The byte picks the navigation target. This menu uses 0, 2, 3, 4, 5 and 6 in
                // order, then 1 for news.
                filesAction = new NavigateAction(onNavigate, menuState, (byte) 0);
                composer.updateRememberedValue(filesAction);
            }
            DrawerMenu.menuItem(R.string.menu_files, "folder", false, (Function0) filesAction, composer, 48, 4);
            boolean computerChanged = composer.changed(onNavigate);
            Object computerAction = composer.rememberedValue();
            if (computerChanged || computerAction == empty) {
                computerAction = new NavigateAction(onNavigate, menuState, (byte) 2);
                composer.updateRememberedValue(computerAction);
            }
            DrawerMenu.menuItem(R.string.menu_computer, "monitor", false, (Function0) computerAction, composer, 48, 4);
            boolean memoryChanged = composer.changed(onNavigate);
            Object memoryAction = composer.rememberedValue();
            if (memoryChanged || memoryAction == empty) {
                memoryAction = new NavigateAction(onNavigate, menuState, (byte) 3);
                composer.updateRememberedValue(memoryAction);
            }
            DrawerMenu.menuItem(R.string.menu_memory, "brain", false, (Function0) memoryAction, composer, 48, 4);
            boolean skillsChanged = composer.changed(onNavigate);
            Object skillsAction = composer.rememberedValue();
            if (skillsChanged || skillsAction == empty) {
                skillsAction = new NavigateAction(onNavigate, menuState, (byte) 4);
                composer.updateRememberedValue(skillsAction);
            }
            DrawerMenu.menuItem(R.string.menu_skills, "graduation-cap", false, (Function0) skillsAction, composer, 48, 4);
            boolean secretsChanged = composer.changed(onNavigate);
            Object secretsAction = composer.rememberedValue();
            if (secretsChanged || secretsAction == empty) {
                secretsAction = new NavigateAction(onNavigate, menuState, (byte) 5);
                composer.updateRememberedValue(secretsAction);
            }
            DrawerMenu.menuItem(R.string.menu_secrets, "key-round", false, (Function0) secretsAction, composer, 48, 4);
            boolean spendChanged = composer.changed(onNavigate);
            Object spendAction = composer.rememberedValue();
            if (spendChanged || spendAction == empty) {
                spendAction = new NavigateAction(onNavigate, menuState, (byte) 6);
                composer.updateRememberedValue(spendAction);
            }
            DrawerMenu.menuItem(R.string.menu_spend, "coins", false, (Function0) spendAction, composer, 48, 4);
            // Dividers split the menu into groups: navigation, then news through export, then
            // links and updates, then sign out.
            Dividers.divider(0.0F, 6, 6, 0L, composer, Paddings.symmetricPadding(modifier, 0.0F, 4.0F, 1));
            boolean newsChanged = composer.changed(onNavigate);
            Object newsAction = composer.rememberedValue();
            if (newsChanged || newsAction == empty) {
                newsAction = new NavigateAction(onNavigate, menuState, (byte) 1);
                composer.updateRememberedValue(newsAction);
            }
            Function0 newsSupplier = (Function0) newsAction;
            // Unlike the other items, news passes newsHighlighted and 0 where the others pass
            // false and 4.
            DrawerMenu.menuItem(R.string.menu_news, "sparkles", this.newsHighlighted, newsSupplier, composer, 48, 0);
            Context context = this.context;
            // Each branch opens its own replace group, which keeps the slots of later items at the
            // same place whichever branch runs. The else group is empty.
            if (Build.VERSION.SDK_INT >= 33) {
                composer.startReplaceGroup(-816264922);
                // changedInstance compares by identity and is used for objects such as Context;
                // changed is used for the callbacks and the account name.
                boolean languageChanged = composer.changedInstance(context);
                Object languageAction = composer.rememberedValue();
                if (languageChanged || languageAction == empty) {
                    languageAction = new LanguageAction(context, menuState, (byte) 0);
                    composer.updateRememberedValue(languageAction);
                }
                DrawerMenu.menuItem(R.string.menu_language, "languages", false, (Function0) languageAction, composer, 48, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-815773851);
                composer.endGroup(false);
            }
            AccountRepository accountRepository = this.accountRepository;
            AgentApiClient apiClient = this.apiClient;
            String accountName = this.accountName;
            SuspendFunction showMessage = this.showMessage;
            Resources resources = this.resources;
            // The checks are joined with | rather than ||, so every changed call runs and consumes
            // its slot even when an earlier one is already true.
            boolean exportChanged = composer.changedInstance(accountRepository) | composer.changedInstance(apiClient) | composer.changed(accountName) | composer.changed(showMessage) | composer.changedInstance(resources);
            Object exportAction = composer.rememberedValue();
            if (exportChanged || exportAction == empty) {
                // The export action captures the repository, the client, the account name, the
                // message callback and the resources, matching the five checks above.
                exportAction = new ExportAccountAction(accountRepository, apiClient, accountName, showMessage, resources, menuState);
                composer.updateRememberedValue(exportAction);
            }
            DrawerMenu.menuItem(R.string.export_account, "download", false, (Function0) exportAction, composer, 48, 4);
            Dividers.divider(0.0F, 6, 6, 0L, composer, Paddings.symmetricPadding(modifier, 0.0F, 4.0F, 1));
            UriHandler uriHandler = this.uriHandler;
            boolean siteChanged = composer.changedInstance(context) | composer.changedInstance(uriHandler);
            Object siteAction = composer.rememberedValue();
            if (siteChanged || siteAction == empty) {
                // The three link items share one class and the same change check; kinds 0, 1 and 2
                // tell them apart.
                siteAction = new OpenLinkAction(context, uriHandler, menuState, (byte) 0);
                composer.updateRememberedValue(siteAction);
            }
            DrawerMenu.menuItem(R.string.menu_site, "globe", false, (Function0) siteAction, composer, 48, 4);
            boolean contactChanged = composer.changedInstance(context) | composer.changedInstance(uriHandler);
            Object contactAction = composer.rememberedValue();
            if (contactChanged || contactAction == empty) {
                contactAction = new OpenLinkAction(context, uriHandler, menuState, (byte) 1);
                composer.updateRememberedValue(contactAction);
            }
            DrawerMenu.menuItem(R.string.menu_contact, "life-buoy", false, (Function0) contactAction, composer, 48, 4);
            boolean termsChanged = composer.changedInstance(context) | composer.changedInstance(uriHandler);
            Object termsAction = composer.rememberedValue();
            if (termsChanged || termsAction == empty) {
                termsAction = new OpenLinkAction(context, uriHandler, menuState, (byte) 2);
                composer.updateRememberedValue(termsAction);
            }
            DrawerMenu.menuItem(R.string.menu_terms, "scale", false, (Function0) termsAction, composer, 48, 4);
            AppUpdater updater = AppUpdater.INSTANCE;
            // The update item sits in a replace group of its own.
            composer.startReplaceGroup(-815201374);
            // AppUpdater.INSTANCE is part of the change check even though the action does not
            // receive it.
            boolean updateChanged = composer.changed(showMessage) | composer.changedInstance(resources) | composer.changedInstance(updater);
            Object updateAction = composer.rememberedValue();
            if (updateChanged || updateAction == empty) {
                updateAction = new MultiActionTask(showMessage, resources, menuState);
                composer.updateRememberedValue(updateAction);
            }
            DrawerMenu.menuItem(R.string.menu_check_updates, "refresh-cw", false, (Function0) updateAction, composer, 48, 4);
            composer.endGroup(false);
            Dividers.divider(0.0F, 6, 6, 0L, composer, Paddings.symmetricPadding(modifier, 0.0F, 4.0F, 1));
            CoroutineScopeHandle signOutScope = this.signOutScope;
            boolean signOutChanged = composer.changedInstance(signOutScope) | composer.changedInstance(apiClient);
            Object signOutAction = composer.rememberedValue();
            if (signOutChanged || signOutAction == empty) {
                // Sign-out is keyed on its scope and the API client, the two values it captures
                // besides menuState.
                signOutAction = new MultiActionTask(signOutScope, apiClient, menuState, (byte) 1);
                composer.updateRememberedValue(signOutAction);
            }
            DrawerMenu.menuItem(R.string.sign_out, "log-out", false, (Function0) signOutAction, composer, 48, 4);
            // Ends the group opened for the column node, closing it as a node group.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
