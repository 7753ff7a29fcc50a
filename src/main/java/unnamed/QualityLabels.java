/*
 * Holds one shared Dispatcher built from the three labels nm, mm and hd.
 */
package unnamed;

public abstract class QualityLabels {
    public static final Dispatcher LABELS = Dispatcher.createOptions(
            "nm",
            "mm",
            "hd"
    );
}
