/*
 * Holds one shared DefaultOptions instance, created when the class is first initialized.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final DefaultOptions DEFAULT = new DefaultOptions();
}
