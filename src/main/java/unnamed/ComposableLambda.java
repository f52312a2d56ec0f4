/*
 * Holds the captured inputs for one of two composable UI callbacks, chosen by kind, and renders
 * that callback when invoked with a UiComposer and a change mask. Kind 0 lays out a row for an
 * open file: an optional file action button, then a weighted inner row holding an optional
 * repository button and a tagged action button. Kind 1 draws a single edit icon button. Each click
 * handler is cached through rememberedValue and rebuilt only when one of its inputs changed, and
 * every group, node and replace group that is started is closed with end before returning.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SnackbarHostState;
import android.content.Context;
import android.content.res.Resources;

public final class ComposableLambda implements BinaryFunction {
   /**
    * 0 for the file row and 1 for the edit button; each constructor fixes this value.
    */
   public final byte kind;
   public final String tag;
   public final CoroutineScope navigation;
   /**
    * state, uiState, scope, callback and context hold different types per kind, and invoke casts
    * them back to match the constructor that set them.
    */
   public final Object state;
   public final Object uiState;
   public final Object scope;
   public final Resources resources;
   public final Object callback;
   public final Object context;
   public final Object onEvent_unused_guard = null;
   public final StateHolder onEvent;
   public final boolean enabled;

   /**
    * Kind 0 constructor: the fields receive the project, the UI state holder, the snackbar host,
    * the Android context and the view model used by the file row.
    */
   public ComposableLambda(OpenFile state, StateHolder onEvent, StateHolder uiState, boolean enabled, CoroutineScope navigation, SnackbarHostState scope, Context context, Resources resources, SkillEditorViewModel callback, String tag) {
      this.kind = 0;
      this.state = state;
      this.onEvent = onEvent;
      this.uiState = uiState;
      this.enabled = enabled;
      this.navigation = navigation;
      this.scope = scope;
      this.context = context;
      this.resources = resources;
      this.callback = callback;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Unit done = UnitResult.INSTANCE;
      Object empty = ComposerConstants.EMPTY;
      Object callback = this.callback;
      Object context = this.context;
      Object scope = this.scope;
      Object uiState = this.uiState;
      Object state = this.state;
      switch (kind) {
         case 0: {
            OpenFile project = (OpenFile)state;
            ObservableState ui = (StateHolder)uiState;
            SnackbarHostState sink = (SnackbarHostState)scope;
            Context appContext = (Context)context;
            SkillEditorViewModel repository = (SkillEditorViewModel)callback;
            UiComposer composer = (UiComposer)first;
            int changed = (Integer)second;
            // Rendering runs only when shouldExecute accepts the low bit and the low two bits are
            // not 2; otherwise skipToGroupEnd keeps the earlier output.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // A null project still opens and closes a replace group under its own key, so a
               // group exists in both cases.
               if (project != null) {
                  composer.startReplaceGroup(-1830015914);
                  // The row fills the width, applies the INNER insets and then the OUTER insets,
                  // and then adds padding of 16 and 8.
                  UiModifier rowModifier = PaddingModifiers.padding(InsetsModifiers.apply(InsetsModifiers.apply(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), InsetsModifiers.INNER), InsetsModifiers.OUTER), 16.0F, 8.0F);
                  VerticalAlignment alignment = Alignments.CENTER;
                  RowPolicy rowPolicy = RowPolicies.create(Arrangements.START, alignment, composer, 48);
                  int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                  LocalValues locals = composer.currentLocals();
                  UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                  UiNodeFactory.COMPANION.getClass();
                  // The layout node is created on first insertion and reused on later passes; in
                  // both cases its policy, locals, key hash and modifier are then set in this
                  // order.
                  composer.startReusableNode();
                  boolean inserting = composer.getInserting();
                  NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
                  if (inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }

                  NodeSetter setPolicy = NodeSetters.SET_POLICY;
                  NodeUpdater.set(setPolicy, composer, rowPolicy);
                  NodeSetter setLocals = NodeSetters.SET_LOCALS;
                  NodeUpdater.set(setLocals, composer, locals);
                  Integer boxedKeyHash = keyHash;
                  NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                  NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
                  NodeUpdater.finishKeyHash(composer);
                  NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                  NodeUpdater.set(setModifier, composer, materialized);
                  // The file action button is hidden for SKILL.md and for a new, unsaved file. The else
                  // branch still opens an empty group so group keys stay matched.
                  if (!Equality.areEqual(project.path, "SKILL.md") && !project.isNew) {
                     composer.startReplaceGroup(281635167);
                     // The handler is rebuilt when the project instance changed or nothing is
                     // remembered yet; otherwise the cached ProjectAction is reused.
                     boolean projectChanged = composer.changedInstance(project);
                     Object remembered = composer.rememberedValue();
                     if (projectChanged || remembered == empty) {
                        remembered = new ProjectAction(project, this.onEvent, (byte)1);
                        composer.updateRememberedValue(remembered);
                     }

                     // The button is disabled while the UI state reports busy.
                     Buttons.iconButton((ComposeAction)remembered, null, !((SkillEditorUiState)ui.getValue()).busy, null, null, null, ButtonContents.FILE_ACTION, composer, 805306368, 506);
                     composer.end(false);
                  } else {
                     composer.startReplaceGroup(281902325);
                     composer.end(false);
                  }

                  // Weight 1 lets the inner row take the space left after the file button.
                  WeightModifier weight = new WeightModifier(1.0F, true);
                  RowPolicy innerPolicy = RowPolicies.create(Arrangements.SPACED, Alignments.START, composer, 6);
                  int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                  LocalValues innerLocals = composer.currentLocals();
                  UiModifier innerMaterialized = ModifierMaterializer.materialize(composer, weight);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(setPolicy, composer, innerPolicy);
                  NodeUpdater.set(setLocals, composer, innerLocals);
                  // This repeats the outer node setup, with the key hash set through BuilderUtils.
                  BuilderUtils.setKeyHash(innerKeyHash, composer, setKeyHash, composer);
                  NodeUpdater.set(setModifier, composer, innerMaterialized);
                  boolean enabled = this.enabled;
                  CoroutineScope navigation = this.navigation;
                  Resources resources = this.resources;
                  // When disabled, the repository button is left out, but a replace group with a
                  // different key is still opened so the end below closes either branch.
                  if (enabled) {
                     composer.startReplaceGroup(-1289751703);
                     // A change to the scope, snackbar host, context, resources or view model
                     // creates a new RepositoryAction.
                     boolean inputsChanged = composer.changedInstance(navigation) | composer.changed(sink) | composer.changedInstance(appContext) | composer.changedInstance(resources) | composer.changedInstance(repository);
                     Object remembered = composer.rememberedValue();
                     if (inputsChanged || remembered == empty) {
                        RepositoryAction action = new RepositoryAction(repository, navigation, sink, appContext, resources, (byte)7);
                        composer.updateRememberedValue(action);
                        remembered = action;
                     }

                     Buttons.iconButton((ComposeAction)remembered, null, !((SkillEditorUiState)ui.getValue()).busy, null, null, null, ButtonContents.REPOSITORY_ACTION, composer, 805306368, 506);
                  } else {
                     composer.startReplaceGroup(-1327481807);
                  }

                  composer.end(false);
                  // The same inputs are checked again for the tagged handler, together with the
                  // tag, because that handler also captures it.
                  boolean inputsChanged = composer.changedInstance(navigation) | composer.changed(sink) | composer.changedInstance(appContext) | composer.changedInstance(resources) | composer.changedInstance(repository);
                  String tag = this.tag;
                  boolean tagChanged = inputsChanged | composer.changed(tag);
                  Object remembered = composer.rememberedValue();
                  if (tagChanged || remembered == empty) {
                     TaggedRepositoryAction action = new TaggedRepositoryAction(repository, tag, navigation, sink, appContext, resources, (byte)1);
                     composer.updateRememberedValue(action);
                     remembered = action;
                  }

                  // Enabled only when not busy, when this lambda is enabled, and when the project
                  // has a newer copy but no text.
                  Buttons.tonalIconButton((ComposeAction)remembered, null, !((SkillEditorUiState)ui.getValue()).busy && enabled && project.externalChange != null && project.text == null, null, null, null, null, null, ButtonContents.TAGGED_ACTION, composer, 805306368, 506);
                  // Closes the inner node, then the outer node, then the replace group opened for
                  // a non-null project.
                  composer.end(true);
                  composer.end(true);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-1828910764);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return done;
         }
         default: {
            // The shared fields here hold the selection callback, selection state, editor state,
            // text and result callback set by the second constructor.
            UnaryFunction onSelect = (UnaryFunction)state;
            SelectionState selection = (SelectionState)uiState;
            EditorState input = (EditorState)scope;
            String text = (String)context;
            UnaryFunction onResult = (UnaryFunction)callback;
            UiComposer composer = (UiComposer)first;
            int changed = (Integer)second;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               String tag = this.tag;
               boolean tagChanged = composer.changed(tag);
               CoroutineScope navigation = this.navigation;
               boolean handlersChanged = tagChanged | composer.changedInstance(navigation) | composer.changed(onSelect);
               Resources resources = this.resources;
               // The edit handler is rebuilt when any of the tag, scope, selection callback,
               // resources, selection, editor state, text or result callback changed.
               boolean inputsChanged = handlersChanged | composer.changedInstance(resources) | composer.changedInstance(selection) | composer.changed(input) | composer.changed(text) | composer.changed(onResult);
               Object remembered = composer.rememberedValue();
               if (inputsChanged || remembered == empty) {
                  EditAction action = new EditAction(tag, navigation, onSelect, this.onEvent, resources, selection, input, text, onResult);
                  composer.updateRememberedValue(action);
                  remembered = action;
               }

               ComposeAction action = (ComposeAction)remembered;
               ComposableContent content = SharedContents.EDIT_ACTION;
               // Unlike kind 0, enabled comes straight from the constructor flag, with no busy
               // check.
               Buttons.iconButton(action, null, this.enabled, null, null, null, content, composer, 805306368, 506);
            } else {
               composer.skipToGroupEnd();
            }

            return done;
         }
      }
   }

   /**
    * Each argument is stored in the shared field of the same name, so state holds the selection
    * callback, context holds the text, and callback holds the result callback.
    */
   public ComposableLambda(String tag, CoroutineScope navigation, UnaryFunction state, Resources resources, SelectionState uiState, EditorState scope, String context, UnaryFunction callback, boolean enabled, StateHolder onEvent) {
      this.kind = 1;
      this.tag = tag;
      this.navigation = navigation;
      this.state = state;
      this.resources = resources;
      this.uiState = uiState;
      this.scope = scope;
      this.context = context;
      this.callback = callback;
      this.enabled = enabled;
      this.onEvent = onEvent;
   }
}
