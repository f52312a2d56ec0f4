/*
 * Clickable node for a two-state toggle that publishes its checked state, a toggle role, an
 * autofill toggle value and a click action to semantics. The base class receives a ToggleCallback
 * built from onCheckedChange and the initial checked value. The node also keeps both values in its
 * own fields, and applySemantics reads them from there.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import android.view.autofill.AutofillValue;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSource;

public final class AutofillToggleNode extends ClickableNodeBase {
   public boolean checked;
   public SuspendFunction onCheckedChange;
   public final ProviderFactory semantics;

   public AutofillToggleNode(boolean checked, InteractionSource interactionSource, Indication indication, boolean enabled, Role role, SuspendFunction onCheckedChange) {
      super(interactionSource, indication, false, enabled, null, role, new ToggleCallback(onCheckedChange, checked, (byte)1));
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      // Semantics provider built around this node; the field is final, so it is created once per
      // node.
      this.semantics = new ProviderFactory(this, (byte)28);
   }

   @Override
   public final void applySemantics(SemanticsReceiver receiver) {
      ToggleState state;
      // checked true maps to On and false to Off; no third state is produced.
      if (this.checked) {
         state = ToggleState.On;
      } else {
         state = ToggleState.Off;
      }

      PropertyRef[] properties = SemanticsSetters.properties;
      SemanticsKey key = SemanticsKeys.TOGGLE_STATE;
      PropertyRef property = SemanticsSetters.properties[28];
      key.getClass();
      receiver.set(key, state);
      SemanticsSetters.setRole(receiver, CoroutineScopeHolder.toggleRole);
      // Autofill values are created once per state and cached.
      AutofillValueHolder autofillValue;
      // The two cached holders sit in shared static slots, so after the first creation every
      // toggle node reuses the same checked and unchecked values.
      if (this.checked) {
         autofillValue = ListUtils.checkedAutofillValue;
         if (autofillValue == null) {
            autofillValue = new AutofillValueHolder(AutofillValue.forToggle(true));
            ListUtils.checkedAutofillValue = autofillValue;
         }
      } else {
         autofillValue = ListUtils.uncheckedAutofillValue;
         if (autofillValue == null) {
            autofillValue = new AutofillValueHolder(AutofillValue.forToggle(false));
            ListUtils.uncheckedAutofillValue = autofillValue;
         }
      }

      SemanticsSetters.setAutofillValue(receiver, autofillValue);
      // A new NodeAction wrapping this node is installed on each call.
      SemanticsSetters.setOnClick(receiver, new NodeAction(this, (byte)13));
   }
}
