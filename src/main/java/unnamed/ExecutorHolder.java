/*
 * Exposes one process-wide IndexedDispatcher, built with argument 2 at class load.
 */
package unnamed;

public abstract class ExecutorHolder {

  public static final IndexedDispatcher DEFAULT_POOL = new IndexedDispatcher(2);
}
