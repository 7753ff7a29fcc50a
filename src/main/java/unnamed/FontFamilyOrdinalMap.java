/*
 * Maps each FontFamilies constant's ordinal to a 1-based case number, 1 to 5, for switch
 * statements; unlisted slots stay 0.
 */
package unnamed;

public abstract class FontFamilyOrdinalMap {
   public static final int[] $SwitchMap$unnamed$FontFamilies = new int[FontFamilies.values().length];

   static {
      // Each assignment has its own try, so a constant missing at run time leaves only its slot at
      // 0.
      try {
         $SwitchMap$unnamed$FontFamilies[FontFamilies.COURIER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$FontFamilies[FontFamilies.HELVETICA.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$FontFamilies[FontFamilies.TIMES_ROMAN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$FontFamilies[FontFamilies.SYMBOL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$FontFamilies[FontFamilies.ZAPFDINGBATS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
   }
}
