/*
 * Defines thirty singleton Variant instances, tier1 through tier30, each created once when the
 * class initializes.
 */
package unnamed;

/**
 * Variant declares no fields or constructor of its own, so the tiers differ only by which static
 * field holds each one.
 */
public final class Variant extends EnumBase {
   /**
    * This field initializer comes before the static block in the source, so tier1 is constructed
    * first.
    */
   public static final Variant tier1 = new Variant();
   public static final Variant tier2;
   public static final Variant tier3;
   public static final Variant tier4;
   public static final Variant tier5;
   public static final Variant tier6;
   public static final Variant tier7;
   public static final Variant tier8;
   public static final Variant tier9;
   public static final Variant tier10;
   public static final Variant tier11;
   public static final Variant tier12;
   public static final Variant tier13;
   public static final Variant tier14;
   public static final Variant tier15;
   public static final Variant tier16;
   public static final Variant tier17;
   public static final Variant tier18;
   public static final Variant tier19;
   public static final Variant tier20;
   public static final Variant tier21;
   public static final Variant tier22;
   public static final Variant tier23;
   public static final Variant tier24;
   public static final Variant tier25;
   public static final Variant tier26;
   public static final Variant tier27;
   public static final Variant tier28;
   public static final Variant tier29;
   public static final Variant tier30;

   static {
      // The remaining instances are built in declaration order, tier2 through tier30; each
      // constructor call gives a separate object.
      tier2 = new Variant();
      tier3 = new Variant();
      tier4 = new Variant();
      tier5 = new Variant();
      tier6 = new Variant();
      tier7 = new Variant();
      tier8 = new Variant();
      tier9 = new Variant();
      tier10 = new Variant();
      tier11 = new Variant();
      tier12 = new Variant();
      tier13 = new Variant();
      tier14 = new Variant();
      tier15 = new Variant();
      tier16 = new Variant();
      tier17 = new Variant();
      tier18 = new Variant();
      tier19 = new Variant();
      tier20 = new Variant();
      tier21 = new Variant();
      tier22 = new Variant();
      tier23 = new Variant();
      tier24 = new Variant();
      tier25 = new Variant();
      tier26 = new Variant();
      tier27 = new Variant();
      tier28 = new Variant();
      tier29 = new Variant();
      tier30 = new Variant();
   }
}
