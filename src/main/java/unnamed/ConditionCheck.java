/*
 * Evaluates, through kind 2, whether a ConditionSource's current state holds its expected value.
 */
package unnamed;

public final class ConditionCheck implements ComposeAction {
   public final byte kind;
   public final ConditionSource source;

   public ConditionCheck(ConditionSource source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      boolean result = false;
      ConditionSource source = this.source;
      switch (kind) {
         case 0:
            // Kinds 0 and 1 return false for a null source and otherwise delegate to a new kind 2
            // check.
            if (source != null) {
               result = (Boolean)new ConditionCheck(source, (byte)2).invoke();
            }

            return result;
         case 1:
            if (source != null) {
               result = (Boolean)new ConditionCheck(source, (byte)2).invoke();
            }

            return result;
         default:
            ExpectedValue expected = source.expected;
            ConditionValue current = (ConditionValue)source.state.getValue();
            Object actual;
            // A null current state makes expected be compared against null.
            if (current != null) {
               actual = current.holder.value;
            } else {
               actual = null;
            }

            return expected.equals(actual);
      }
   }
}
