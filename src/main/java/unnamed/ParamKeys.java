/*
 * Holds one shared option set created once from the keys nm, hd and it.
 */
package unnamed;

public abstract class ParamKeys {
    public static final Dispatcher keys = Dispatcher.createOptions("nm", "hd", "it");
}
