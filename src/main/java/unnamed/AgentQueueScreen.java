/*
 * Draws the queue part of an agent screen as a composable content function. When loading has
 * finished and the queue state asks for a header, it lays out a column padded for the
 * navigation-bar and keyboard insets, then draws the queue header, the queue body, and either the
 * restriction details or the main input area. Each callback handed to those composables is kept in
 * the composer's remembered slots and rebuilt only when one of its captured inputs changes. The
 * repository's queue commands are wrapped as method references bound to commandSource. When
 * loading is unfinished or the header flag is off, it emits an empty group and draws nothing.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import android.content.Context;
import android.content.res.Resources;

import java.util.List;
import java.util.WeakHashMap;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds every value the content function captures; all are fixed at construction and read on each
 * composition.
 */
public final class AgentQueueScreen implements SuspendFunction2 {
   public final LoadState loadState;
   /**
    * Its value is cast to QueueUiState and re-read at each use below rather than kept in a local.
    */
   public final androidx.compose.runtime.State stateFlow;
   public final String sessionId;
   public final Repository2 commandSource;
   public final CoroutineScope scopeProvider;
   public final Resources resources;
   public final Context context;
   public final String agentId;
   public final String queueName;
   public final ServerInfo navigator;
   public final PromptEditorState theme;
   public final DialogFileOpener colors;
   public final AgentApiClient sessionState;
   public final DialogDto draft;
   /**
    * The State object itself, not only its current value, is a key for rebuilding the status
    * action.
    */
   public final androidx.compose.runtime.State messagesFlow;
   public final List messages;
   public final DialogViewModel uiState;
   public final RequestStateStore inputHandler;
   public final String draftText;
   public final String placeholderText;
   public final lo1 leadingSlot;
   public final lo1 trailingSlot;
   public final lo1 footerSlot;
   public final jo1 stopAction;
   public final String titleText;
   public final String subtitleText;
   public final SnackbarHostState dispatcher;
   /**
    * Nullable RestrictionInfo state; a non-null value with READY status replaces the input area
    * with the restriction view.
    */
   public final androidx.compose.runtime.State queueFlow;

   public AgentQueueScreen(LoadState loadState, androidx.compose.runtime.State stateFlow, String sessionId, Repository2 commandSource, CoroutineScope scopeProvider, Resources resources, Context context, String agentId, String queueName, ServerInfo navigator, PromptEditorState theme, DialogFileOpener colors, AgentApiClient sessionState, DialogDto draft, androidx.compose.runtime.State messagesFlow, List messages, DialogViewModel uiState, RequestStateStore inputHandler, String draftText, String placeholderText, lo1 leadingSlot, lo1 trailingSlot, lo1 footerSlot, jo1 stopAction, String titleText, String subtitleText, SnackbarHostState dispatcher, androidx.compose.runtime.State queueFlow) {
      this.loadState = loadState;
      this.stateFlow = stateFlow;
      this.sessionId = sessionId;
      this.commandSource = commandSource;
      this.scopeProvider = scopeProvider;
      this.resources = resources;
      this.context = context;
      this.agentId = agentId;
      this.queueName = queueName;
      this.navigator = navigator;
      this.theme = theme;
      this.colors = colors;
      this.sessionState = sessionState;
      this.draft = draft;
      this.messagesFlow = messagesFlow;
      this.messages = messages;
      this.uiState = uiState;
      this.inputHandler = inputHandler;
      this.draftText = draftText;
      this.placeholderText = placeholderText;
      this.leadingSlot = leadingSlot;
      this.trailingSlot = trailingSlot;
      this.footerSlot = footerSlot;
      this.stopAction = stopAction;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dispatcher = dispatcher;
      this.queueFlow = queueFlow;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The body runs unless the composer allows skipping; the second argument is false only when
      // the two low bits of changed equal 2, e.g. changed 6 gives 6 & 3 = 2.
      boolean execute = composer.shouldExecute(changed & 1, (changed & 3) != 2);
      if (!execute) {
         composer.skipToGroupEnd();
      } else if (this.loadState == LoadState.LOADED && ((QueueUiState)this.stateFlow.getValue()).showHeader) {
         composer.startReplaceGroup(1249297376);
         WeakHashMap cache = ComposeCache.cache;
         // The column is padded by the combination of navigation-bar and IME insets, so its
         // content is kept clear of both.
         WindowInsets startInsets = WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6);
         WindowInsets endInsets = WindowInsets_androidKt.getIme(WindowInsets.Companion, composer, 6);
         UnionInsets insets = new UnionInsets(startInsets, endInsets);
         Modifier modifier = WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, insets);
         ColumnPolicy policy = ColumnLayouts.policy(Arrangements.top, Alignments.start, composer, 0);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = Modifiers.materialize(composer, modifier);
         // A new layout node is created on first insertion and reused on later compositions; the
         // setters then push measure policy, composition locals, key hash and modifier onto that
         // node.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(NodeConstructors.nodeFactory);
         } else {
            composer.useNode();
         }

         OffsetUtils.updateNode(NodeSetters.setMeasurePolicy, composer, policy);
         OffsetUtils.updateNode(NodeSetters.setLocalMap, composer, localMap);
         Integer keyHashValue = keyHash;
         OffsetUtils.updateNode(NodeSetters.setKeyHash, composer, keyHashValue);
         OffsetUtils.applyKeyHash(composer);
         OffsetUtils.updateNode(NodeSetters.setModifier, composer, materialized);
         List queuedItems = ((QueueUiState)this.stateFlow.getValue()).queuedItems;
         String sessionId = this.sessionId;
         Repository2 commandSource = this.commandSource;
         // The stop reference is remembered against commandSource alone, so queueHeader receives
         // the same callback instance until the repository instance changes.
         boolean sourceChanged = composer.changed(commandSource);
         Object stopRemembered = composer.rememberedValue();
         // This marker means the slot has never been written, which forces each remembered value
         // to be built on the first composition.
         Object empty = ComposerKt.empty;
         if (sourceChanged || stopRemembered == empty) {
            ActionReference stopReference = new ActionReference(2, commandSource, Repository2.class, "stopCommand", "stopCommand(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)0);
            composer.updateRememberedValue(stopReference);
            stopRemembered = stopReference;
         }

         SuspendFunction2 stopCommand = (SuspendFunction2)stopRemembered;
         CoroutineScope scope = this.scopeProvider;
         // The header action is keyed on the identity of scope, resources and context and on
         // agentId equality; dispatcher is captured but is not part of the key.
         boolean headerChanged = composer.changedInstance(scope);
         Resources resources = this.resources;
         headerChanged |= composer.changedInstance(resources);
         Context context = this.context;
         headerChanged |= composer.changedInstance(context);
         String agentId = this.agentId;
         headerChanged |= composer.changed(agentId);
         Object headerRemembered = composer.rememberedValue();
         SnackbarHostState dispatcher = this.dispatcher;
         if (headerChanged || headerRemembered == empty) {
            headerRemembered = new QueueAction(agentId, scope, dispatcher, context, resources, (byte)0);
            composer.updateRememberedValue(headerRemembered);
         }

         QueueComposables.queueHeader(queuedItems, sessionId, stopCommand, (ComposeAction)headerRemembered, composer, 0);
         QueueDto editingItem = ((QueueUiState)this.stateFlow.getValue()).editingItem;
         List pendingItems = ((QueueUiState)this.stateFlow.getValue()).pendingItems;
         // The edit, delete, move, clear and resume references follow the stop rule, each keyed
         // only on commandSource; remembered slots are read by position, so their order here must
         // stay fixed between compositions.
         boolean editChanged = composer.changed(commandSource);
         Object editRemembered = composer.rememberedValue();
         if (editChanged || editRemembered == empty) {
            ActionReferenceWithArgs editReference = new ActionReferenceWithArgs(3, commandSource, Repository2.class, "editQueued", "editQueued(Lcom/zalsano/shared/agent/models/QueuedMessageDto;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)3);
            composer.updateRememberedValue(editReference);
            editRemembered = editReference;
         }

         ItemModifier editQueued = (ItemModifier)editRemembered;
         boolean deleteChanged = composer.changed(commandSource);
         Object deleteRemembered = composer.rememberedValue();
         if (deleteChanged || deleteRemembered == empty) {
            deleteRemembered = new ActionReference(2, commandSource, Repository2.class, "deleteQueued", "deleteQueued(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)1);
            composer.updateRememberedValue(deleteRemembered);
         }

         SuspendFunction2 deleteQueued = (SuspendFunction2)deleteRemembered;
         boolean moveChanged = composer.changed(commandSource);
         Object moveRemembered = composer.rememberedValue();
         if (moveChanged || moveRemembered == empty) {
            ActionReferenceWithArgs moveReference = new ActionReferenceWithArgs(3, commandSource, Repository2.class, "moveQueued", "moveQueued(Ljava/lang/String;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)4);
            composer.updateRememberedValue(moveReference);
            moveRemembered = moveReference;
         }

         ItemModifier moveQueued = (ItemModifier)moveRemembered;
         boolean clearQueueChanged = composer.changed(commandSource);
         Object clearQueueRemembered = composer.rememberedValue();
         if (clearQueueChanged || clearQueueRemembered == empty) {
            NoArgActionReference clearReference = new NoArgActionReference(1, commandSource, Repository2.class, "clearQueue", "clearQueue(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)3);
            composer.updateRememberedValue(clearReference);
            clearQueueRemembered = clearReference;
         }

         SuspendFunction clearQueue = (SuspendFunction)clearQueueRemembered;
         boolean resumeChanged = composer.changed(commandSource);
         Object resumeRemembered = composer.rememberedValue();
         if (resumeChanged || resumeRemembered == empty) {
            NoArgActionReference resumeReference = new NoArgActionReference(1, commandSource, Repository2.class, "resumeQueue", "resumeQueue(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)4);
            composer.updateRememberedValue(resumeReference);
            resumeRemembered = resumeReference;
         }

         SuspendFunction resumeQueue = (SuspendFunction)resumeRemembered;
         // The body action uses the same keys as the header action, with queueName in place of
         // agentId.
         boolean bodyChanged = composer.changedInstance(scope) | composer.changedInstance(resources) | composer.changedInstance(context);
         String queueName = this.queueName;
         bodyChanged |= composer.changed(queueName);
         Object bodyRemembered = composer.rememberedValue();
         if (bodyChanged || bodyRemembered == empty) {
            bodyRemembered = new QueueAction(queueName, scope, dispatcher, context, resources, (byte)1);
            composer.updateRememberedValue(bodyRemembered);
         }

         QueueComposables.queueBody(editingItem, pendingItems, editQueued, deleteQueued, moveQueued, clearQueue, resumeQueue, (ComposeAction)bodyRemembered, composer, 0);
         // Restriction details take over only when present and the status is READY; details
         // present with any other status, or null details, fall through to the input area.
         RestrictionInfo details = (RestrictionInfo)this.queueFlow.getValue();
         if (details != null && ((QueueUiState)this.stateFlow.getValue()).status == QueueStatus.READY) {
            // Each branch opens its own replace group with a different key, so switching branches
            // does not reuse the other branch's slots.
            composer.startReplaceGroup(229360331);
            OffsetUtils.drawValue(details, this.navigator, composer, 64);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(229512386);
            QueueUiState state = (QueueUiState)this.stateFlow.getValue();
            androidx.compose.runtime.State messagesFlow = this.messagesFlow;
            Object messageValues = messagesFlow.getValue();
            // The status action is rebuilt when scope or sessionState change identity or when
            // draft or messagesFlow compare unequal.
            boolean statusChanged = composer.changedInstance(scope);
            AgentApiClient sessionState = this.sessionState;
            statusChanged |= composer.changedInstance(sessionState);
            DialogDto draft = this.draft;
            statusChanged |= composer.changed(draft) | composer.changed(messagesFlow);
            Object statusRemembered = composer.rememberedValue();
            if (statusChanged || statusRemembered == empty) {
               statusRemembered = new SuspendStatusAction(scope, sessionState, draft, messagesFlow, (byte)2);
               composer.updateRememberedValue(statusRemembered);
            }

            ComposeAction statusAction = (ComposeAction)statusRemembered;
            ModelChoices selected = (ModelChoices)this.uiState.selected.getValue();
            // A null draft gives a null name instead of failing.
            String draftName = draft != null ? draft.name : null;
            // The clear action depends on scope, inputHandler, both texts, resources and context;
            // a change to any one replaces it.
            boolean clearChanged = composer.changedInstance(scope);
            RequestStateStore inputHandler = this.inputHandler;
            clearChanged |= composer.changed(inputHandler);
            String draftText = this.draftText;
            clearChanged |= composer.changed(draftText) | composer.changedInstance(resources) | composer.changedInstance(context);
            String placeholderText = this.placeholderText;
            clearChanged |= composer.changed(placeholderText);
            Object clearRemembered = composer.rememberedValue();
            if (clearChanged || clearRemembered == empty) {
               ClearAction clearAction = new ClearAction(scope, inputHandler, draftText, placeholderText, dispatcher, context, resources);
               composer.updateRememberedValue(clearAction);
               clearRemembered = clearAction;
            }

            SuspendFunction clearCallback = (SuspendFunction)clearRemembered;
            // The button action is the only callback in this branch that also depends on
            // commandSource.
            boolean buttonChanged = composer.changedInstance(scope) | composer.changed(commandSource) | composer.changedInstance(resources) | composer.changedInstance(context);
            String titleText = this.titleText;
            buttonChanged |= composer.changed(titleText);
            Object buttonRemembered = composer.rememberedValue();
            if (buttonChanged || buttonRemembered == empty) {
               ButtonAction buttonAction = new ButtonAction(scope, commandSource, titleText, dispatcher, context, resources, (byte)5);
               composer.updateRememberedValue(buttonAction);
               buttonRemembered = buttonAction;
            }

            ComposeAction buttonCallback = (ComposeAction)buttonRemembered;
            boolean subtitleChanged = composer.changedInstance(scope) | composer.changedInstance(resources) | composer.changedInstance(context);
            String subtitleText = this.subtitleText;
            subtitleChanged |= composer.changed(subtitleText);
            Object subtitleRemembered = composer.rememberedValue();
            if (subtitleChanged || subtitleRemembered == empty) {
               QueueAction subtitleAction = new QueueAction(subtitleText, scope, dispatcher, context, resources, (byte)2);
               composer.updateRememberedValue(subtitleAction);
               subtitleRemembered = subtitleAction;
            }

            ComposeAction subtitleCallback = (ComposeAction)subtitleRemembered;
            // The footer action has no text input, so only scope, resources and context rebuild
            // it.
            boolean footerChanged = composer.changedInstance(scope) | composer.changedInstance(resources) | composer.changedInstance(context);
            Object footerRemembered = composer.rememberedValue();
            if (footerChanged || footerRemembered == empty) {
               FooterAction footerAction = new FooterAction(scope, dispatcher, context, resources, (byte)2);
               composer.updateRememberedValue(footerAction);
               footerRemembered = footerAction;
            }

            SuspendFunction footerCallback = (SuspendFunction)footerRemembered;
            // Hands the state, the remembered callbacks and the three slot contents plus
            // stopAction to render in this fixed argument order.
            EnumBase.render(state, this.theme, this.colors, messageValues, statusAction, this.messages, selected, draftName, clearCallback, this.leadingSlot, this.trailingSlot, this.footerSlot, this.stopAction, buttonCallback, subtitleCallback, footerCallback, null, false, composer, 576, 0, 196608);
            composer.endGroup(false);
         }

         // The first call closes the group opened by startReusableNode and the second the replace
         // group from the top of this branch; dropping either leaves the composer unbalanced.
         composer.endGroup(true);
         composer.endGroup(false);
      } else {
         // An empty group keeps the slot layout consistent when nothing is drawn.
         composer.startReplaceGroup(1252293774);
         composer.endGroup(false);
      }

      return Unit.INSTANCE;
   }
}
