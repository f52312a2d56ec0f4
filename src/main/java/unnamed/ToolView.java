/*
 * Display record for a tool, holding a title, icon, detail and known flag, with value equality,
 * hashing and text form over all four.
 */
package unnamed;

public final class ToolView {
   public final String detail;
   public final String icon;
   public final boolean known;
   public final String title;

   public ToolView(String title, String icon, String detail, boolean known) {
      // A null title fails here with NullPointerException. icon and detail are not checked, but
      // equals calls icon.equals and detail.equals directly.
      title.getClass();
      this.title = title;
      this.icon = icon;
      this.detail = detail;
      this.known = known;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToolView)) {
         return false;
      } else {
         ToolView that = (ToolView)other;
         if (Equality.areEqual(this.title, that.title) && this.icon.equals(that.icon) && this.detail.equals(that.detail) && this.known == that.known) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds title, icon and detail with multiplier 31, then adds the known flag's hash last.
      return Boolean.hashCode(this.known) + Strings.combineHash(this.detail, Strings.combineHash(this.icon, this.title.hashCode() * 31, 31), 31);
   }

   @Override
   public final String toString() {
      return DataClassSupport.startToString("ToolView(title=", this.title, ", icon=", this.icon, ", detail=")
            .append(this.detail).append(", known=").append(this.known).append(")").toString();
   }
}
