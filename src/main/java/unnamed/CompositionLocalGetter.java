/*
 * Function object whose byte id picks one of several lookups. Ids 0 to 4 ignore the input and
 * return the same coroutine singleton. Ids 5 to 26 cast the input to a composition-local scope,
 * read the current view local as an Owner and return one of its services. Id 7 is the exception:
 * it returns the current locale list instead. Any other id falls into the default branch and
 * returns the owner's graphics context.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

public final class CompositionLocalGetter implements SuspendFunction {
   /**
    * Fixed at construction, so every invoke on the same instance takes the same branch.
    */
   public final byte $id;

   public CompositionLocalGetter(byte id) {
      this.$id = id;
   }

   @Override
   public final Object invoke(Object value) {
      byte id = this.$id;
      // Read before the switch, although only ids 0 to 4 return it.
      CoroutineSingletons fallback = CoroutineSingletons.DEFAULT;
      switch (id) {
         // Ids 0 through 4 share this result and never touch the input, so null or a value of any
         // type is accepted for them.
         case 0:
            return fallback;
         case 1:
            return fallback;
         case 2:
            return fallback;
         case 3:
            return fallback;
         case 4:
            return fallback;
         case 5: {
            // Each lookup casts the input to CompositionLocalScope and the local to
            // Owner; any other type throws ClassCastException.
            CompositionLocalScope scope = (CompositionLocalScope)value;
            // Every scope-reading branch uses this same view key; only the Owner getter called on
            // the result differs.
            CompositionLocalKey key = PlatformLocals.localView;
            // A null scope throws NullPointerException here, before the lookup.
            scope.getClass();
            // Id 5 returns the input mode manager. The local is read again on every call, and
            // nothing is cached between invocations.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getInputModeManager();
         }
         case 6: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getLayoutDirection();
         }
         case 7: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // This branch reads no owner: the locale list comes from the global current value,
            // although the scope is still cast and null-checked.
            return androidx.compose.ui.text.intl.LocaleList.Companion.getCurrent();
         }
         case 8: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Id 8 returns the owner's text toolbar.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getTextToolbar();
         }
         case 9: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getViewConfiguration();
         }
         case 10: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getWindowInfo();
         }
         case 11: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Id 11 returns the owner's coroutine context.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getCoroutineContext();
         }
         case 12: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Ids 12, 22 and 23 return three different autofill services: the autofill tree, the
            // autofill object and the autofill manager.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getAutofillTree();
         }
         case 13: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Ids 13 and 14 return two separate clipboard services of the owner.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getClipboardManager();
         }
         case 14: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getClipboard();
         }
         case 15: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Id 15 and the default branch both return the graphics context, so an unlisted id
            // such as 27 or -1 behaves like 15.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getGraphicsContext();
         }
         case 16: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Id 16 returns the owner's density.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getDensity();
         }
         case 17: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getFocusOwner();
         }
         case 18: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getFontLoader();
         }
         case 19: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Ids 18 and 19 return the font loader and the font family resolver respectively.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getFontFamilyResolver();
         }
         case 20: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getHapticFeedBack();
         }
         case 21: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getAccessibilityManager();
         }
         case 22: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getAutofill();
         }
         case 23: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getAutofillManager();
         }
         case 24: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Ids 24 and 25 both concern text input: the text input service and the software
            // keyboard controller.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getTextInputService();
         }
         case 25: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getSoftwareKeyboardController();
         }
         case 26: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            return ((Owner)ListUtils.currentValueOf(scope, key)).getPointerIconService();
         }
         default: {
            CompositionLocalScope scope = (CompositionLocalScope)value;
            CompositionLocalKey key = PlatformLocals.localView;
            scope.getClass();
            // Reached for every id outside 0 to 26.
            return ((Owner)ListUtils.currentValueOf(scope, key)).getGraphicsContext();
         }
      }
   }
}
