/*
 * Maps a DynamicScheme to one color role of MaterialDynamicColors, picked by the fixed kind code.
 * Codes 0 to 9 each call one static accessor with the stored colors instance and the scheme. Every
 * other code asks the instance for highestSurface of that scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
   public final MaterialDynamicColors colors;
   /**
    * Fixed at construction, so one instance always answers for the same color role.
    */
   public final int kind;

   @Override
   public final Object apply(Object scheme) {
      switch(this.kind) {
         case 0:
            return MaterialDynamicColors.q1(this.colors, (DynamicScheme)scheme);
         case 1:
            return MaterialDynamicColors.v1(this.colors, (DynamicScheme)scheme);
         case 2:
            return MaterialDynamicColors.h(this.colors, (DynamicScheme)scheme);
         case 3:
            return MaterialDynamicColors.J1(this.colors, (DynamicScheme)scheme);
         case 4:
            return MaterialDynamicColors.A0(this.colors, (DynamicScheme)scheme);
         case 5:
            return MaterialDynamicColors.f1(this.colors, (DynamicScheme)scheme);
         case 6:
            return MaterialDynamicColors.s0(this.colors, (DynamicScheme)scheme);
         case 7:
            return MaterialDynamicColors.a(this.colors, (DynamicScheme)scheme);
         case 8:
            return MaterialDynamicColors.f(this.colors, (DynamicScheme)scheme);
         case 9:
            return MaterialDynamicColors.y0(this.colors, (DynamicScheme)scheme);
         // Reached by every code outside 0 to 9, for example 10 or -1.
         default:
            return this.colors.highestSurface((DynamicScheme)scheme);
      }
   }

   public DynamicColorFunction(MaterialDynamicColors colors, int kind) {
      this.kind = kind;
      this.colors = colors;
   }
}
