/*
 * Wraps a non-null UnaryFunction, so two holders are equal exactly when their wrapped functions
 * are equal, and the hash comes from the function.
 */
package unnamed;

public final class ValueHolder {
   public final UnaryFunction value;

   public ValueHolder(UnaryFunction value) {
      value.getClass();
      this.value = value;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (o != null) {
         Class type = o.getClass();
         // Requires the exact class rather than an instanceof match.
         if (ValueHolder.class == type) {
            ValueHolder other = (ValueHolder)o;
            return Equality.areEqual(this.value, other.value);
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }
}
