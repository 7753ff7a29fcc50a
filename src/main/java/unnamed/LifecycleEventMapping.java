/*
 * Builds a table from each Lifecycle.Event ordinal to a case number from 1 to 7, for switch
 * statements over lifecycle events. For example, ON_CREATE maps to 1 and ON_ANY maps to 7. Each
 * store is guarded against NoSuchFieldError, so the class still loads if a constant is missing;
 * that slot stays 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
   // Maps each event's ordinal to the case index used by switch statements over it.
   public static final int[] $SwitchMap$unnamed$LifecycleEvent;

   static {
      // Sized by the current enum length, so every ordinal is a valid index.
      int[] map = new int[Lifecycle.Event.values().length];
      try {
         map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[Lifecycle.Event.ON_START.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }
      // Published only after every entry is written; static initialization runs once per class
      // load.
      $SwitchMap$unnamed$LifecycleEvent = map;
   }
}
