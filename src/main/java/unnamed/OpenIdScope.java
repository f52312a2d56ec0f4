/*
 * Named value for the openid scope, exposed as the OPEN_ID constant. Any two instances are equal
 * whatever value they were built with, which is why the hash is a fixed constant and toString
 * always gives OpenId.
 */
package unnamed;

public final class OpenIdScope extends NamedValue {
   public static final OpenIdScope OPEN_ID;

   static {
      OpenIdScope scope = new OpenIdScope("openid");
      OPEN_ID = scope;
   }

   public OpenIdScope(String value) {
      super(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenIdScope)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -653776513;
   }

   @Override
   public final String toString() {
      return "OpenId";
   }
}
