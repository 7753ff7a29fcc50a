/*
 * Carries a cancelled flag and an optional cause; two shared instances are built at class load,
 * unless the generate_cancellation_cause system property is true, which leaves both null.
 */
package unnamed;

public final class Cancellation {

  public Cancellation(boolean acquired, Throwable thrown) {
    cancelled = acquired;
    cause = thrown;
  }

  static {
    // Shared instances are only kept when no causes are generated.
    if (Boolean.getBoolean("guava.concurrent.generate_cancellation_cause")) {
      NOT_CANCELLED = null;
      CANCELLED = null;
    } else {
      NOT_CANCELLED = new Cancellation(false, null);
      CANCELLED = new Cancellation(true, null);
    }
  }

  public final boolean cancelled;
  public final Throwable cause;

  public static Cancellation NOT_CANCELLED;
  public static Cancellation CANCELLED;

}
